/*
 * Row holder for an aspect-ratio list whose host is an ArtLayout. A tap moves the adapter's shared
 * selectedIndex, rebinds only the old and new rows, and then passes the chosen position to the
 * host's selectItem.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;
import com.belroto.photoeditor.layout.ArtLayout;

import app.fragments.AspectRatioAdapter;

public final class ArtItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView thumbnail;
    public final View selectionMarker;
    public final AspectRatioAdapter adapter;

    public ArtItemHolder(AspectRatioAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        thumbnail = (ImageView) itemView.findViewById(R.id.image);
        selectionMarker = itemView.findViewById(R.id.selectionIndicator);
        itemView.setTag(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A tap can arrive while the row is being removed or before a layout pass gives it a
        // position; this guard keeps NO_POSITION out of selectedIndex.
        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        AspectRatioAdapter adapter = this.adapter;
        // The old index is kept so that two notifyItemChanged calls can move the marker, for
        // example from row 2 to row 5, without rebinding the whole list.
        int previous = adapter.selectedIndex;
        adapter.selectedIndex = getAdapterPosition();
        adapter.notifyItemChanged(previous);
        adapter.notifyItemChanged(adapter.selectedIndex);
        ((ArtLayout) adapter.host).selectItem(getAdapterPosition());
    }
}
