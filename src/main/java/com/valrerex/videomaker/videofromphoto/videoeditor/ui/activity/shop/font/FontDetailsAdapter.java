/*
 * Supplies the font grid of one pack: the base adapter keeps the context and list, and each holder
 * is built here from the item_font_detail layout and handed this adapter.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.font;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupItem;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseAdapter;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;

import java.util.List;

/**
 * Grid adapter for the fonts of one pack.
 */
public final class FontDetailsAdapter extends BaseAdapter {
    public GroupItem groupItem;

    public FontDetailsAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public final BaseViewHolder getViewHolder(ViewGroup viewGroup) {
        // Inflated with attachToRoot false, so viewGroup only lends layout params; the holder also
        // gets this adapter.
        return new FontDetailsAdapter$DetailFontViewHolder(this,
                LayoutInflater.from(this.mContext).inflate(R.layout.item_font_detail, viewGroup, false));
    }
}
