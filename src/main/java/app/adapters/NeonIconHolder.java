/*
 * Row holder for neon icons in the type 0 mode of AssetStripAdapter. A tap moves the adapter's
 * selectedPosition, rebinds only the previously and newly selected rows, and passes the new
 * position to the adapter's listener.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;

public final class NeonIconHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView thumbnail;
    public final View selectionMarker;
    public final AssetStripAdapter adapter;

    public NeonIconHolder(AssetStripAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        thumbnail = (ImageView) itemView.findViewById(2131362523);
        selectionMarker = itemView.findViewById(R.id.selectionIndicator);
        itemView.setTag(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        AssetStripAdapter adapter = this.adapter;
        // The old index is kept so that two notifyItemChanged calls move the marker, for example
        // from row 2 to row 5, without rebinding the whole strip.
        int previous = adapter.selectedPosition;
        adapter.selectedPosition = getAdapterPosition();
        adapter.notifyItemChanged(previous);
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.listener.onItemSelected(getAdapterPosition());
    }
}
