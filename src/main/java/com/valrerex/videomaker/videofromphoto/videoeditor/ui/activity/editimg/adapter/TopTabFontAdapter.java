/*
 * Tab strip adapter for font groups, with one text tab per group, tied to a ViewPager. The tab at
 * the adapter's current position gets white text and the rest get the unselected colour. Taps go
 * to an ActionClickListener.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.adapter;

import app.adapters.ViewPagerAdapterBase;

import app.preview.ActionClickListener;

import app.pager.ItemSource;

import views.ViewInflater;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupFont;

import java.util.List;

public final class TopTabFontAdapter extends ViewPagerAdapterBase {
    public ItemSource dataSource;
    /**
     * Indexed by position during binding, while the item count comes from dataSource, so the two
     * must hold the same number of groups or binding goes out of range.
     */
    public List fonts;

    public TopTabFontAdapter(ViewPager viewPager) {
        super(viewPager);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TopTabFontAdapter$TopTabFontViewHolder holder = (TopTabFontAdapter$TopTabFontViewHolder) viewHolder;
        GroupFont groupFont = (GroupFont) holder.adapter.fonts.get(i);
        if (holder.adapter.currentPosition == i) {
            holder.tvTopTabFont.setTextColor(holder.colorWhite);
        } else {
            holder.tvTopTabFont.setTextColor(holder.colorUnselected);
        }
        holder.tvTopTabFont.setText(groupFont.getEventName());
        // The holder and a fixed action code are handed to ActionClickListener, which handles the
        // tap.
        holder.itemView.setOnClickListener(new ActionClickListener(holder, 17));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TopTabFontAdapter$TopTabFontViewHolder(this, ViewInflater.inflate(viewGroup, R.layout.item_tab_text, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return this.dataSource.count();
    }
}
