/*
 * Adapter for the downloaded-frame list. BaseAdapter keeps the context and the data. This class
 * inflates each row and creates its holder. It exposes a single click listener that every holder's
 * forwarder reads.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.frame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseAdapter;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;

import java.util.List;

public final class FrameDownloadedAdapter extends BaseAdapter {
    /**
     * Set after construction by AllItemFrameObserver; while it is null, clicks on rows are
     * ignored.
     */
    public android.view.View.OnClickListener itemClickListener;

    @Override // com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseAdapter
    public final BaseViewHolder getViewHolder(ViewGroup viewGroup) {
        // Passing attachToRoot false lets RecyclerView add the row itself while still using the
        // parent's layout params.
        return new AdapterFrameDownloadedItem$FrameDownloadedViewHolder(this, LayoutInflater.from(this.mContext).inflate(2131558598, viewGroup, false));
    }

    public FrameDownloadedAdapter(Context context, List list) {
        super(context, list);
    }
}
