/*
 * Feeds a list of language names into rows that each show one radio button, keeping a single
 * selected index that the row holders change on tap.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.language;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import java.util.ArrayList;

import views.ViewInflater;

public final class ChangeLanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList items;
    /**
     * Starts at 0, so the first row shows as checked until a holder moves the selection to another
     * row.
     */
    public int selectedPosition = 0;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ChangeLanguageAdapter$ViewHolder positionViewHolder = (ChangeLanguageAdapter$ViewHolder) holder;
        positionViewHolder.position = position;
        positionViewHolder.tvCountry.setText((CharSequence) positionViewHolder.adapter.items.get(position));
        boolean isSelectedPosition = position == positionViewHolder.adapter.selectedPosition;
        positionViewHolder.cbCountry.setChecked(isSelectedPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_select_language, parent, false);
        return new ChangeLanguageAdapter$ViewHolder(this, view);
    }

    @Override
    public int getItemCount() {
        // items must be set before the list asks for its size; each of its elements is cast to
        // CharSequence when a row is bound.
        return this.items.size();
    }

}
