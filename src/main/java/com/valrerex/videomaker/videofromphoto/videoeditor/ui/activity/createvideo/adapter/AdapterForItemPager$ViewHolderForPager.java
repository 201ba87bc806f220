/*
 * Shows one item of a group as a card with its name, a thumbnail and a download badge, and handles
 * taps on it. Selection is kept in the adapter's selectedPosition and previousPosition fields,
 * which every holder of that adapter shares. AddFrameView's static current group, current item and
 * selection fields link this list to the frame view. On bind, a position that matches
 * AddFrameView's current group and item becomes the selected one. On a tap, selection moves only
 * when the group is downloaded or the item is a downloaded Frame, but the listener is told either
 * way.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;


import androidx.core.content.ContextCompat;
import frame.FrameSelection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Frame;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Item;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.ItemType;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.subview.AddFrameView;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;

class AdapterForItemPager$ViewHolderForPager extends BaseViewHolder {
    @BindView(R.id.cv_root)
    MaterialCardView cvRoot;
    @BindView(R.id.iv_download)
    ImageView ivDownload;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.tv_name)
    TextView tvName;
    public final AdapterForItemPager adapter;

    @Override
    public void onBindView(Object obj, int position) {
        Item item = (Item) obj;
        tvName.setText(item.getName());
        ivDownload.setImageResource(R.drawable.ic_download_item);
        // For frame groups an asset frame loads the root URL plus its thumb path, a downloaded
        // non-asset frame loads getUrlOriginal(), and any other frame falls back to the root URL
        // plus the thumb path. Items of other group types always load the root URL plus the thumb
        // path. concat adds no separator, so the root URL must already end where the thumb path
        // begins.
        String urlThumb = adapter.groupItem.getItemType() == ItemType.FRAME ?
                ((Frame) item).getAsset() || ((Frame) item).getDownloaded() ?
                        ((Frame) item).getAsset() ? adapter.groupItem.getRootUrl().concat(item.getUrlThumb()) : ((Frame) item).getUrlOriginal()
                        : adapter.groupItem.getRootUrl().concat(item.getUrlThumb())
                : adapter.groupItem.getRootUrl().concat(item.getUrlThumb());
        // The placeholder covers both loading and failure, and RESOURCE caches only the decoded,
        // resized image.
        Glide.with(adapter.mContext).load(urlThumb)
                .placeholder(R.drawable.theme_placeholder).error(R.drawable.theme_placeholder).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .fitCenter().into(ivThumb);
        // The badge is only toggled for frame groups; for other types it keeps whatever visibility
        // the recycled view last had.
        if (adapter.groupItem.getItemType() == ItemType.FRAME) {
            if (((Frame) item).getAsset() || ((Frame) item).getDownloaded()) {
                ivDownload.setVisibility(View.GONE);
            } else {
                ivDownload.setVisibility(View.VISIBLE);
            }
        }

        // Adopts the frame view's current choice, so the highlight survives rebinding when the
        // pager is rebuilt.
        if (AddFrameView.getCurrentGroup() == adapter.groupItem.getEventId() && AddFrameView.getCurrentItem() == position) {
            adapter.selectedPosition = AddFrameView.getCurrentItem();
        }
        cvRoot.setCardBackgroundColor(position == adapter.selectedPosition
                ? ContextCompat.getColor(adapter.mContext, R.color.select)
                : ContextCompat.getColor(adapter.mContext, R.color.windowBackground));

        tvName.setSelected(position == adapter.selectedPosition);
    }


    @Override
    public void onItemClick(Object data, int position) {
        Item item = (Item) data;
        // Same as: group downloaded, or the item is a Frame marked downloaded. A non-Frame item in
        // a group that is not downloaded leaves the selection unchanged.
        if (adapter.groupItem.isDownloaded() || (!(adapter.groupItem.isDownloaded())
                && (((item instanceof Frame) && ((Frame) item).getDownloaded())))) {
            // Saved so the old row can be redrawn at the end of this block.
            adapter.previousPosition = adapter.selectedPosition;
            adapter.selectedPosition = position;
            cvRoot.setCardBackgroundColor(ContextCompat.getColor(adapter.mContext, R.color.select));
            tvName.setSelected(true);
            if (adapter.groupItem.getItemType() == ItemType.FRAME) {
                if (AddFrameView.selection != null) {
                    AddFrameView.selection = null;
                }
                // Replaces the shared static selection with this group's event id and the tapped
                // position.
                AddFrameView.selection = new FrameSelection(adapter.groupItem.getEventId(), position);
            } else if (adapter.groupItem.getItemType() == ItemType.STICKER) {
                // Stickers keep no highlight, so the selection and styling set above are reverted at once.
                adapter.selectedPosition = adapter.previousPosition;
                cvRoot.setCardBackgroundColor(ContextCompat.getColor(adapter.mContext, R.color.windowBackground));
                tvName.setSelected(false);
            }
            // Only the old row is refreshed because the tapped row was restyled directly above;
            // after the sticker revert both indexes are equal, so that row is redrawn instead.
            adapter.notifyItemChanged(adapter.previousPosition);
        }
        if (adapter.listener != null)
            adapter.listener.onItemClick(adapter.groupItem, position, item);
    }

    public AdapterForItemPager$ViewHolderForPager(AdapterForItemPager adapterForItemPager, View view) {
        super(view);
        adapter = adapterForItemPager;
    }
}
