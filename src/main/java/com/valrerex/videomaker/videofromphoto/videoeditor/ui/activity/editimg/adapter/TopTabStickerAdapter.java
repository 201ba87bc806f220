/*
 * Tab strip adapter for sticker groups, tied to a ViewPager. Each tab shows the group's first
 * sticker thumbnail via Glide, plus a marker when the group is not downloaded. Taps go to an
 * ActionClickListener. The item count comes from dataSource while binding reads the stickers list,
 * so both must describe the same groups.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.adapters.ViewPagerAdapterBase;

import app.preview.ActionClickListener;

import app.pager.ItemSource;

import views.ViewInflater;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupSticker;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response.GroupStickerResponse;

import java.util.List;

public final class TopTabStickerAdapter extends ViewPagerAdapterBase {
    public Context context;
    public ItemSource dataSource;
    public List stickers;

    public TopTabStickerAdapter(ViewPager viewPager) {
        super(viewPager);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TopTabStickerAdapter$TopTabViewHolder holder = (TopTabStickerAdapter$TopTabViewHolder) viewHolder;
        // The thumbnail URL is the group's root URL joined to the first item's thumb path, so
        // every group in stickers needs at least one item or get(0) throws.
        GroupSticker groupSticker = (GroupSticker) holder.adapter.stickers.get(i);
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(holder.adapter.context).load(groupSticker.getRootUrl().concat(((GroupStickerResponse.Sticker) groupSticker.getListItem().get(0)).getUrlThumb())).placeholder(R.drawable.ic_place_holder_sticker)).error(R.drawable.ic_place_holder_sticker)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(holder.ivThumb);
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a downloaded group's marker is hidden but
        // keeps its space. isDownloaded returns a Boolean, and a null value would throw on
        // unboxing.
        holder.ivMarkDownload.setVisibility(!groupSticker.isDownloaded().booleanValue() ? 0 : 4);
        holder.itemView.setOnClickListener(new ActionClickListener(holder, 18));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TopTabStickerAdapter$TopTabViewHolder(this, ViewInflater.inflate(viewGroup, R.layout.item_top_tab_sticker_editimg, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return this.dataSource.count();
    }
}
