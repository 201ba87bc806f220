/*
 * Creates sticker-cell holders for one group's stickers. The public group field must be set before
 * binding, since each holder reads its root URL to build thumbnail URLs.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupSticker;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseAdapter;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;

import java.util.List;

public final class DetailStickerAdapter extends BaseAdapter {
    public GroupSticker groupSticker;

    @Override
    public final BaseViewHolder getViewHolder(ViewGroup viewGroup) {
        // Inflates by a numeric layout id without attaching. It passes this adapter so each holder
        // can reach the adapter's context and group.
        return new AdapterDetailItemSticker$DetailSticker(this, LayoutInflater.from(this.mContext).inflate(2131558587, viewGroup, false));
    }

    public DetailStickerAdapter(Context context, List list) {
        super(context, list);
    }
}
