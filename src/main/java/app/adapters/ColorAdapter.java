/*
 * Shows a grid of solid colour swatches built from FilterPresets.buildColorPalette and marks the
 * one at selectedPosition. Each row is a ColorSwatchHolder. A tap stores the new position, reports
 * the ColorItem to the listener and redraws the list. onBindViewHolder then moves the mark to the
 * tapped swatch.
 */
package app.adapters;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;

import java.util.ArrayList;

import app.filter.FilterPresets;
import views.ViewInflater;

public final class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts at 0, so the first swatch is marked before any tap.
     */
    public int selectedPosition;
    public final ArrayList colors = new ArrayList<>();
    public final ColorSelectListener listener;
    public ColorAdapter(ColorSelectListener listener) {
        this.listener = listener;

        ArrayList iterable = FilterPresets.buildColorPalette();
        // Stops two short of the palette size, so the last two strings are never added. A palette
        // of 10 strings gives 8 swatches, and one of 2 or fewer gives none. Color.parseColor
        // throws IllegalArgumentException on a string it cannot parse.
        for (int i = 0; i < iterable.size() - 2; i++) {
            int colorInt = Color.parseColor((String) iterable.get(i));
            ColorItem item = new ColorItem();
            item.color = colorInt;
            item.enabled = true;
            colors.add(item);
        }
    }

    @Override
    public final int getItemCount() {
        return colors.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorSwatchHolder h = (ColorSwatchHolder) holder;
        ColorItem item = (ColorItem) colors.get(position);
        // The constructor enables every item it builds. The else branch, which treats color as a
        // drawable resource ID, runs only if an entry's enabled flag is cleared after
        // construction.
        if (item.enabled) {
            h.colorView.setBackgroundColor(item.color);
        } else {
            h.colorView.setBackgroundResource(item.color);
        }
        h.thumbnail.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorSwatchHolder(this, ViewInflater.inflate(parent, R.layout.item_color, parent, false));
    }
}
