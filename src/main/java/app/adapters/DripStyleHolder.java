/*
 * Handles taps in the style strip of a DripAdapter. It moves the selection indicator from the old
 * row to the tapped one. It then asks the DripLayout to switch to the style at that position.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;

public final class DripStyleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final DripAdapter adapter;
    public final ImageView thumbnail;
    public final View selectionIndicator;
    public DripStyleHolder(DripAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        thumbnail = itemView.findViewById(R.id.style_thumbnail);
        selectionIndicator = itemView.findViewById(R.id.active);
        itemView.setTag(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        DripAdapter adapter = this.adapter;
        int prevPosition = adapter.selectedPosition;
        adapter.selectedPosition = getAdapterPosition();
        adapter.notifyItemChanged(prevPosition);
        adapter.notifyItemChanged(adapter.selectedPosition);
        // The raw position is passed on, so DripLayout's styles must be in the same order as the
        // adapter's items.
        adapter.dripLayout.selectStyle(getAdapterPosition());
    }
}
