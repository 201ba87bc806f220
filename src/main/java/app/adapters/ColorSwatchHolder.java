/*
 * Turns a tap on one ColorAdapter swatch into a selection. It stores the position, passes the
 * matching ColorItem to the adapter's listener and rebinds all rows. After that, only the tapped
 * swatch shows its mark.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;
import com.google.android.material.card.MaterialCardView;

public final class ColorSwatchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ColorAdapter adapter;

    public final View colorView;
    public final ImageView thumbnail;
    public ColorSwatchHolder(ColorAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        colorView = itemView.findViewById(R.id.color_view);
        thumbnail = itemView.findViewById(R.id.selected_mark);

        MaterialCardView cardView = itemView.findViewById(R.id.container);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps on a row with no data position, such as one being removed, are dropped before any
        // index is read.
        int pos = getAdapterPosition();
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.selectedPosition = pos;

        adapter.listener.onColorSelected((ColorItem) adapter.colors.get(pos));
        // Runs after the listener, so the mark moves only if the callback returns without
        // throwing.
        adapter.notifyDataSetChanged();
    }
}
