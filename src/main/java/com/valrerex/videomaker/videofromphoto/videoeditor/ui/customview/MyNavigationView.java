/*
 * An abstract BaseCustomView subclass whose only constructor passes null to the superclass.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseCustomView;

public abstract class MyNavigationView extends BaseCustomView{
    protected MyNavigationView() {
        super(null);
    }
}
