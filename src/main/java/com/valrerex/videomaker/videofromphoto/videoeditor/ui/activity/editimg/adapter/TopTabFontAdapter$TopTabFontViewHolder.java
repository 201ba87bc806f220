/*
 * Holder for one font-group tab label. Its text view and its selected and unselected text colours
 * are bound by ButterKnife in the constructor, and TopTabFontAdapter picks the colour per position
 * when binding.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.adapter;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

public class TopTabFontAdapter$TopTabFontViewHolder extends RecyclerView.ViewHolder {
    @BindColor(R.color.text_after_not_selected)
    int colorUnselected;
    @BindColor(R.color.white)
    int colorWhite;
    @BindView(R.id.tv_top_tab_font)
    TextView tvTopTabFont;
    /**
     * The owning adapter, read during binding for its fonts and its current position.
     */
    public final TopTabFontAdapter adapter;

    public TopTabFontAdapter$TopTabFontViewHolder(TopTabFontAdapter topTabFontAdapter, View view) {
        super(view);
        this.adapter = topTabFontAdapter;
        ButterKnife.bind(this, view);
    }
}
