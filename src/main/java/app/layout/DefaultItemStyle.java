/*
 * Gives the base item style its default layout and margin resources through two overridden
 * getters, and passes construction straight to the base class.
 */
package app.layout;

import android.content.Context;

import app.style.BaseItemStyle;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

public final class DefaultItemStyle extends BaseItemStyle {

    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.home_item_default_margin;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.basic1_default_item_style;
    }

    public DefaultItemStyle(Context context) {
        super(context);
    }
}
