/*
 * Row holder for a list of ItemEntry values. A tap clamps the row position into the adapter's
 * entries, stores it as the selection, reports that entry's GestureElement through the adapter's
 * callback, and then rebinds every row.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class CallbackItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final RoundedImageView thumbnail;

    public final View selectionBadge;

    public final GestureElementAdapter owner;

    /**
     * Creates a holder with the thumbnail and click handling.
     */
    public CallbackItemHolder(GestureElementAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        thumbnail = (RoundedImageView) itemView.findViewById(2131363135);
        selectionBadge = itemView.findViewById(R.id.selectedOverlay);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int absoluteAdapterPosition = getAbsoluteAdapterPosition();
        GestureElementAdapter adapter = this.owner;
        adapter.selectedIndex = absoluteAdapterPosition;

        // Clamping keeps the index usable: a position of -1 becomes 0, and 7 with five entries
        // becomes 4. Entries must not be empty, because the upper clamp would then give -1.
        if (absoluteAdapterPosition < 0) {
            adapter.selectedIndex = 0;
        }

        if (adapter.selectedIndex >= adapter.entries.size()) {
            adapter.selectedIndex = adapter.entries.size() - 1;
        }

        adapter.callback.onItemPicked(
                ((ItemEntry) adapter.entries.get(adapter.selectedIndex)).item);

        adapter.notifyDataSetChanged();
    }
}
