/*
 * Binds one shop grid cell: from a GroupItem it builds a Glide request for the group's thumbnail
 * and loads it into ivThumbs, using the context of the owning ShopListAdapter. ivThumbs is set by
 * ItemShopAdapter$ItemShopViewHolder_ViewBinding and must be in place before onBindView runs.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import app.ui.list.ShopListAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupItem;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Item;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.ItemType;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;

public class ItemShopAdapter$ItemShopViewHolder extends BaseViewHolder {

    @BindView(R.id.iv_thumbs)
    ImageView ivThumbs;
    public final ShopListAdapter adapter;

    public ItemShopAdapter$ItemShopViewHolder(ShopListAdapter shopListAdapter, View view) {
        super(view);
        this.adapter = shopListAdapter;
    }

    @Override // com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder
    public final void onBindView(Object obj, int i) {
        // obj must be a GroupItem, or the cast throws ClassCastException; the position i is not
        // used.
        GroupItem groupItem = (GroupItem) obj;
        // AUTOMATIC lets Glide choose what to keep in its disk cache based on where the data comes
        // from.
        DiskCacheStrategy requestOptions = DiskCacheStrategy.AUTOMATIC;
        ShopListAdapter shopListAdapter = this.adapter;
        RequestBuilder with;
        // A sticker URL is the root URL plus the first item's relative thumb path, so a sticker
        // group's list must hold at least one item.
        if (groupItem.getItemType() == ItemType.STICKER) {
            // Sticker groups show the thumbnail of their first item
            with = Glide.with(shopListAdapter.mContext).load(groupItem.getRootUrl() + ((Item) groupItem.getListItem().get(0)).getUrlThumb());
        } else {
            // Other types load getUrlThumb() as is, with no root prefix.
            with = Glide.with(shopListAdapter.mContext).load(groupItem.getUrlThumb());
        }
        ((RequestBuilder) with.diskCacheStrategy(requestOptions)).into(this.ivThumbs);
    }
}
