/*
 * Wires and unwires the thumbnail view of ItemShopAdapter$ItemShopViewHolder: the constructor
 * stores the holder and sets its ivThumbs from the row view, and unbind drops both references.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import binding.ButterKnifeUtils;

public class ItemShopAdapter$ItemShopViewHolder_ViewBinding implements Unbinder {

    public ItemShopAdapter$ItemShopViewHolder target;

    public ItemShopAdapter$ItemShopViewHolder_ViewBinding(ItemShopAdapter$ItemShopViewHolder target,
        View source) {
      this.target = target;
      target.ivThumbs = (ImageView) ButterKnifeUtils
          .findRequiredViewAsType(source, R.id.iv_thumbs, "field 'ivThumbs'", ImageView.class);
    }

    @Override
    public final void unbind() {

        ItemShopAdapter$ItemShopViewHolder target = this.target;
        // target is cleared before the field, so a second unbind finds it null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivThumbs = null;
        }
    }
}
