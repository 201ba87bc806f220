/*
 * Fills DetailStickerFragment's five view fields from its layout and wires the delete control.
 * Every lookup is required, so a missing id or a wrong view type fails at construction instead of
 * leaving a null field. The delete view gets an ActivityClickListener built with the fragment and
 * code 2. unbind() may run only once: it clears the fields, detaches the listener and nulls its
 * references, and a second call throws.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.sticker;

import listeners.ActivityClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

public class DetailStickerFragment_ViewBinding implements Unbinder {
    /**
     * Stored only so unbind() can detach the listener set on it.
     */
    public View deleteView;
    public DetailStickerFragment target;

    public DetailStickerFragment_ViewBinding(final DetailStickerFragment detailStickerFragment, View view) {
        this.target = detailStickerFragment;
        detailStickerFragment.rvItemPurchase = (RecyclerView) ButterKnifeUtils.findRequiredViewAsType(view, 2131363155, "field 'rvItemPurchase'", RecyclerView.class);
        // These lookups use separate find and cast calls that repeat the id and field description
        // for error reporting.
        detailStickerFragment.ivThumb = (ImageView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, 2131362687, "field 'ivThumb'"), 2131362687, "field 'ivThumb'", ImageView.class);
        detailStickerFragment.tvNamePack = (TextView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, 2131363514, "field 'tvNamePack'"), 2131363514, "field 'tvNamePack'", TextView.class);
        detailStickerFragment.tvCapacity = (TextView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, 2131363485, "field 'tvCapacity'"), 2131363485, "field 'tvCapacity'", TextView.class);
        detailStickerFragment.tvTitle = (TextView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, 2131363543, "field 'tvTitle'"), 2131363543, "field 'tvTitle'", TextView.class);
        View c = ButterKnifeUtils.findRequiredView(view, 2131362007, "method 'onClickDelete'");
        this.deleteView = c;
        // The click reaches the fragment only through ActivityClickListener with code 2; the
        // description string names onClickDelete.
        c.setOnClickListener(new ActivityClickListener(detailStickerFragment, 2));
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        DetailStickerFragment detailStickerFragment = this.target;
        // A null target marks an earlier unbind.
        if (detailStickerFragment != null) {
            this.target = null;
            detailStickerFragment.rvItemPurchase = null;
            detailStickerFragment.ivThumb = null;
            detailStickerFragment.tvNamePack = null;
            detailStickerFragment.tvCapacity = null;
            detailStickerFragment.tvTitle = null;
            // The listener holds the fragment, so detaching it first stops the view from keeping
            // the fragment reachable.
            this.deleteView.setOnClickListener(null);
            this.deleteView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
