/*
 * Adapts a list of license strings to rows, creating an AdapterLicense$LicenseViewHolder for each
 * new row from an inflated layout.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseAdapter;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;

import java.util.List;

public final class LicenseAdapter
extends BaseAdapter {
    public LicenseAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public final BaseViewHolder getViewHolder(ViewGroup viewGroup) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving attachment to the RecyclerView.
        return new AdapterLicense$LicenseViewHolder(LayoutInflater.from((Context)this.mContext).inflate(2131558606, viewGroup, false));
    }
}
