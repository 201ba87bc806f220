/*
 * Adapter with two row kinds, fixed per instance. viewType 0 shows colour swatches from ColorInfo
 * items in ColorBarHolder rows; any other value shows BackgroundItem thumbnails in ThumbViewHolder
 * rows. items, selectedPosition and editor are public fields the caller must set, and items must
 * hold the type that matches viewType, or binding throws ClassCastException. ThumbViewHolder
 * writes selectedPosition and calls notifyDataSetChanged, and binding then shows the indicator
 * only on that row.
 */
package app.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.colorpicker.EditorPanel;
import views.ViewInflater;

import com.belroto.photoeditor.R;

import java.util.ArrayList;

public final class SelectableAdapter extends RecyclerView.Adapter {
    /**
     * Chosen per instance, not per row; onCreateViewHolder ignores its own viewType argument and
     * switches on this field.
     */
    public final int viewType;

    public SelectableAdapter(int viewType) {
        this.viewType = viewType;
    }

    public int selectedPosition;
    public ArrayList items;
    public EditorPanel editor;

    @Override
    public int getItemCount() {
        // Both branches count items, so the row count does not depend on viewType.
        switch (viewType) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                ColorBarHolder holder1 = (ColorBarHolder) holder;
                ColorInfo colorInfo = (ColorInfo) items.get(position);
                // enabled decides how color is read: as an ARGB colour value when true, and as a
                // drawable resource id when false.
                if (colorInfo.enabled) {
                    holder1.colorView.setBackgroundColor(colorInfo.color);
                } else {
                    holder1.colorView.setBackgroundResource(colorInfo.color);
                }
                // 0 is View.VISIBLE and 8 is View.GONE; in swatch rows the thumbnail view serves
                // as the selection mark.
                holder1.thumbnail.setVisibility(this.selectedPosition == position ? 0 : 8);
                break;
            }
            default: {
                ThumbViewHolder holder1 = (ThumbViewHolder) holder;
                BackgroundItem backgroundItem = (BackgroundItem) items.get(position);
                holder1.thumb.setBackgroundResource(backgroundItem.backgroundRes);
                holder1.indicator.setVisibility(this.selectedPosition == position ? 0 : 8);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:
                return new ColorBarHolder(this, ViewInflater.inflate(parent, R.layout.row_color_seekbar_sticker_item, parent, false));
            default:
                return new ThumbViewHolder(this, ViewInflater.inflate(parent, R.layout.list_item_background, parent, false));
        }
    }
}
