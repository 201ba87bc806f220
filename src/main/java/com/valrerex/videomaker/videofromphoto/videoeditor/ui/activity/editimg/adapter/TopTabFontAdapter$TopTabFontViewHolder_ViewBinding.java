/*
 * Binds the font tab holder: the label view is looked up by id, and both text colours are resolved
 * once from the item view's context.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import androidx.core.content.ContextCompat;

import binding.ButterKnifeUtils;

public class TopTabFontAdapter$TopTabFontViewHolder_ViewBinding implements Unbinder {
    public TopTabFontAdapter$TopTabFontViewHolder target;

    public TopTabFontAdapter$TopTabFontViewHolder_ViewBinding(TopTabFontAdapter$TopTabFontViewHolder target, View view) {
        this.target = target;
        target.tvTopTabFont = (TextView) ButterKnifeUtils.findRequiredViewAsType(view, R.id.tv_top_tab_font, "field 'tvTopTabFont'", TextView.class);
        // The colours come from the view's own context, so they resolve against that context's
        // resources.
        Context context = view.getContext();
        target.colorWhite = ContextCompat.getColor(context, R.color.white);
        target.colorUnselected = ContextCompat.getColor(context, R.color.text_after_not_selected);
    }

    @Override
    public final void unbind() {
        TopTabFontAdapter$TopTabFontViewHolder target = this.target;
        // unbind only nulls the view reference. The colour ints stay set, and a second call
        // throws.
        if (target != null) {
            this.target = null;
            target.tvTopTabFont = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
