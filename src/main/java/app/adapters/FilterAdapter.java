/*
 * Backs one of two thumbnail strips, chosen by mode. Mode 0 shows FilterItem thumbnails in
 * FilterHolder rows, and any other value shows MosaicItem images in MosaicViewHolder rows. Both
 * load the image with Glide and draw a border of borderWidth, coloured app_color on the selected
 * row and 0 on the rest. FilterHolder reaches the editing screen through fragment.
 */
package app.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import views.ViewInflater;

public final class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int mode;

    public FilterAdapter(int mode) {
        super();
        this.mode = mode;
    }
    public ArrayList items;
    /**
     * Defaults to 0, so the first thumbnail has the highlighted border before any tap.
     */
    public int selectedPosition;
    public int borderWidth;
    public Context context;
    /**
     * FilterHolder casts this field to BrushLayout, so in mode 0 it must hold one.
     */
    public androidx.fragment.app.DialogFragment fragment;

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0: return items.size();
            default: return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                FilterHolder h = (FilterHolder) holder;
                Glide.with(context).load(((FilterItem) items.get(position)).resId).into(h.thumbnail);
                // Colour 0 is fully transparent, so unselected rows keep the border width but show
                // no visible border.
                int color = selectedPosition == position ? ContextCompat.getColor(context, R.color.app_color) : 0;
                h.thumbnail.setBorderColor(color);
                h.thumbnail.setBorderWidth(borderWidth);
                break;
            }
            default: {
                MosaicViewHolder h = (MosaicViewHolder) holder;
                Glide.with(context).load(((MosaicItem) items.get(position)).image).into(h.image);
                int color = selectedPosition == position ? ContextCompat.getColor(context, R.color.app_color) : 0;
                h.image.setBorderColor(color);
                h.image.setBorderWidth(borderWidth);
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: return new FilterHolder(this, ViewInflater.inflate(parent, R.layout.item_filter, parent, false));
            // Every mode other than 0 inflates item_mosaic.
            default: return new MosaicViewHolder(this, ViewInflater.inflate(parent, R.layout.item_mosaic, parent, false));
        }
    }
}
