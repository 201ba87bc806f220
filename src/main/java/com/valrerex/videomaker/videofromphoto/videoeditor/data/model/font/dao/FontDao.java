/*
 * Declares access to stored FontData categories. Reads return RxJava Flowable streams, inserting
 * one item returns a Long, and inserting a list returns nothing.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.data.model.font.dao;

import io.reactivex.rxjava3.core.Flowable;

import com.valrerex.videomaker.videofromphoto.videoeditor.data.model.font.FontData;

import java.util.List;

public interface FontDao {
    Flowable getAllListFontData();

    void deleteAllFontData();

    Flowable getFontDataById(int id);


    Long insertFontData(FontData fontData);

    void insertFontData(List<FontData> fontData);

    void updateFontData(FontData... fontData);

    void deleteFontData(FontData fontData);

}
