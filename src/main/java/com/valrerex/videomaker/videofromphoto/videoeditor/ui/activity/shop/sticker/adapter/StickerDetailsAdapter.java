/*
 * Adapter for the stickers of one group, building a holder per row from item_sub_sticker. The
 * holders read groupSticker from here when they bind, so it must be assigned before rows show.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupSticker;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseAdapter;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;

import java.util.List;

public final class StickerDetailsAdapter extends BaseAdapter {
    /**
     * Holds the group whose root URL prefixes every sticker's thumb path.
     */
    public GroupSticker groupSticker;

    @Override
    public final BaseViewHolder getViewHolder(ViewGroup viewGroup) {
        // attachToRoot is false because the list attaches each row itself.
        return new StickerDetailsAdapter$StickerDetailsViewHolder(this, LayoutInflater.from(mContext).inflate(R.layout.item_sub_sticker, viewGroup, false));
    }

    public StickerDetailsAdapter(Context context, List list) {
        super(context, list);
    }
}
