/*
 * An interface marked deprecated that declares no methods and holds no state.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.data.model.frame.dao;

@Deprecated
public interface FrameInfoDao {
}
