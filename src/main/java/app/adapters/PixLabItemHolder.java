/*
 * Row holder for an aspect-ratio list hosted by a PixLabLayout; it matches the art-list holder
 * except for the host cast. A tap moves the adapter's selectedIndex, rebinds just the old and new
 * rows, and then passes the position to the host.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;
import com.belroto.photoeditor.layout.PixLabLayout;

import app.fragments.AspectRatioAdapter;

public final class PixLabItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView thumbnail;
    public final View selectionMarker;
    public final AspectRatioAdapter adapter;

    public PixLabItemHolder(AspectRatioAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        thumbnail = (ImageView) itemView.findViewById(R.id.image);
        selectionMarker = itemView.findViewById(R.id.selectionIndicator);
        itemView.setTag(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Skipping NO_POSITION keeps -1 out of selectedIndex when a tap lands on a row that is
        // being removed or has not been laid out yet.
        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        AspectRatioAdapter adapter = this.adapter;
        int previous = adapter.selectedIndex;
        adapter.selectedIndex = getAdapterPosition();
        adapter.notifyItemChanged(previous);
        adapter.notifyItemChanged(adapter.selectedIndex);
        ((PixLabLayout) adapter.host).selectItem(getAdapterPosition());
    }
}
