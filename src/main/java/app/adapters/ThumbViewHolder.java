/*
 * Holds one background thumbnail of a SelectableAdapter and applies it on a click. A click records
 * the row as selected and sets the chosen BackgroundItem's resource as the background of the
 * editor panel's backgroundView. It then rebinds the list, so only that row's indicator is
 * visible.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;
import com.google.android.material.card.MaterialCardView;

import app.colorpicker.EditorPanel;

public final class ThumbViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final View thumb;
    public final View indicator;
    public final SelectableAdapter parent;

    public ThumbViewHolder(SelectableAdapter adapter, View view) {
        super(view);
        this.parent = adapter;
        thumb = view.findViewById(R.id.thumbnail);
        indicator = view.findViewById(R.id.selected_indicator);
        MaterialCardView card = (MaterialCardView) view.findViewById(R.id.listContainerCard);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A row that no longer has an adapter position reports NO_POSITION and is ignored before
        // any state changes.
        int adapterPosition = getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        SelectableAdapter adapter = this.parent;
        adapter.selectedPosition = adapterPosition;
        EditorPanel panel = adapter.editor;
        // items must hold BackgroundItem entries here, which matches the adapter's non-zero
        // viewType branch.
        BackgroundItem item = (BackgroundItem) adapter.items.get(adapterPosition);
        panel.backgroundView.setBackgroundResource(item.backgroundRes);
        panel.backgroundView.invalidate();
        adapter.notifyDataSetChanged();
    }
}
