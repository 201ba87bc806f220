/*
 * Handles a tap in an AssetStripAdapter row. It moves the selection indicator from the previous
 * row to the tapped one and reports the new position to the adapter's listener.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;

public final class SelectionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final AssetStripAdapter adapter;

    public final View selectionIndicator;
    public final ImageView thumbnail;
    public SelectionHolder(AssetStripAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        thumbnail = itemView.findViewById(R.id.thumbnail);
        selectionIndicator = itemView.findViewById(R.id.active);
        itemView.setTag(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        AssetStripAdapter adapter = this.adapter;
        int prevPosition = adapter.selectedPosition;
        adapter.selectedPosition = getAdapterPosition();
        // Rebinding only the old and new positions redraws just those two rows instead of the
        // whole strip.
        adapter.notifyItemChanged(prevPosition);
        adapter.notifyItemChanged(adapter.selectedPosition);
        // The listener gets a position, not an item, so it has to index the same list the adapter
        // shows.
        adapter.listener.onItemSelected(getAdapterPosition());
    }
}
