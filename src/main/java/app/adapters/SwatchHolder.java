/*
 * Turns a tap on a MultiTypeAdapter swatch into a callback. It stores the position and passes the
 * matching ColorEntry to the adapter's source, which must be a ColorPickListener. It then rebinds
 * every row so the mark follows the tap.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

public final class SwatchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final MultiTypeAdapter adapter;

    public final View colorView;
    public final ImageView thumbnail;
    public SwatchHolder(MultiTypeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        colorView = itemView.findViewById(R.id.color_view);
        thumbnail = itemView.findViewById(R.id.selected_mark);

        MaterialCardView cardView = itemView.findViewById(R.id.container);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int pos = getAdapterPosition();
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        // Stored before the callback runs, so the listener can already read the new
        // selectedPosition.
        adapter.selectedPosition = pos;
        ((ColorPickListener) adapter.source).onColorPicked((ColorEntry) ((ArrayList) adapter.items).get(pos));
        adapter.notifyDataSetChanged();
    }
}
