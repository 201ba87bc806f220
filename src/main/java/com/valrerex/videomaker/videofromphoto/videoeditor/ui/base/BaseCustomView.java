/*
 * Base for custom RelativeLayout views that inflate their own layout into themselves and bind its
 * views, then let subclasses read attributes, set up views and attach listeners, in that order.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public abstract class BaseCustomView extends RelativeLayout {
    public BaseCustomView(Context context) {
        // This constructor only calls super; no layout is inflated or bound.
        super(context);
    }

    public BaseCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(getLayoutResource(), this, true);
        ButterKnife.bind(this, this);
        initAttrs(attrs);
        initView();
        initListener();
    }

    public abstract int getLayoutResource();

    public abstract void initView();

    public void initListener() {
    }

    public void initAttrs(AttributeSet attributeSet) {

    }
}
