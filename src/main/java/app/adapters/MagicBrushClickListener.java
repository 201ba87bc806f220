/*
 * Handles a tap on a magic brush thumbnail. It records the row as selected in the owning
 * MagicBrushAdapter, passes the matching MagicBrush from the shared static list to the editor's
 * drawing brush, then rebinds the list so the indicator moves to the tapped row.
 */
package app.adapters;

import android.view.View;

import app.brush.MagicBrush;
import app.editor.EditorHost;

import com.belroto.photoeditor.activities.AvnEditorActivity;

public final class MagicBrushClickListener implements View.OnClickListener {
    public final MagicBrushViewHolder holder;

    public MagicBrushClickListener(MagicBrushViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        MagicBrushViewHolder holder = this.holder;
        // Uses the layout position, which is the index currently drawn, and reads the brush at
        // that index in the shared list.
        holder.parent.selectedPosition = holder.getLayoutPosition();
        MagicBrushAdapter adapter = holder.parent;
        // editor must be an AvnEditorActivity, or the cast throws.
        EditorHost context = adapter.editor;
        MagicBrush brush = (MagicBrush) MagicBrushAdapter.items.get(adapter.selectedPosition);
        ((AvnEditorActivity) context).photoView.drawingBrush.setCurrentMagicBrush(brush);
        // Rebinds every row so that the indicator follows the new selectedPosition.
        adapter.notifyDataSetChanged();
    }
}
