/*
 * Handles a tap on one swatch of a SelectableAdapter. It records the position and paints the
 * editor's background view with the chosen ColorInfo. It then has the adapter rebind every row so
 * the selection mark follows the tap.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;
import com.google.android.material.card.MaterialCardView;

import app.colorpicker.EditorPanel;

public final class ColorBarHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final SelectableAdapter adapter;

    public final View colorView;
    public final ImageView thumbnail;
    public ColorBarHolder(SelectableAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        colorView = itemView.findViewById(R.id.color_view);
        thumbnail = itemView.findViewById(R.id.selected_mark);

        MaterialCardView cardView = itemView.findViewById(R.id.container);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // RecyclerView returns NO_POSITION while a row is being removed or its data is waiting for
        // a layout pass. The tap is dropped then, because indexing items with it would fail.
        int pos = getAbsoluteAdapterPosition();
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.selectedPosition = pos;

        EditorPanel editor = adapter.editor;
        ColorInfo item = (ColorInfo) adapter.items.get(pos);
        // Enabled entries hold an ARGB colour; the others hold a drawable resource ID.
        if (item.enabled) {
            editor.backgroundView.setBackgroundColor(item.color);
        } else {
            editor.backgroundView.setBackgroundResource(item.color);
        }
        editor.backgroundView.invalidate();
        // Rebinds every row so the old and new rows both update their selected_mark.
        adapter.notifyDataSetChanged();
    }
}
