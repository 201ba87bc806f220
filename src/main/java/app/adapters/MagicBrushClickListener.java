package app.adapters;

import android.view.View;

import app.brush.DrawingBrush;
import app.brush.MagicBrush;
import app.editor.EditorContext;

import com.belroto.photoeditor.activities.AvnEditorActivity;

public final class MagicBrushClickListener implements View.OnClickListener {
    public final MagicBrushViewHolder holder;

    public MagicBrushClickListener(MagicBrushViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        MagicBrushViewHolder holder = this.holder;
        holder.parent.selectedPosition = holder.getLayoutPosition();
        MagicBrushAdapter adapter = holder.parent;
        // editor must be an AvnEditorActivity whose toolPanel.brush is a DrawingBrush, or the
        // casts throw.
        EditorContext context = adapter.editor;
        // items is the static list shared by all MagicBrushAdapter instances. It is indexed by the
        // layout position stored just above.
        MagicBrush brush = (MagicBrush) MagicBrushAdapter.items.get(adapter.selectedPosition);
        ((DrawingBrush) ((AvnEditorActivity) context).toolPanel.brush).setCurrentMagicBrush(brush);
        adapter.notifyDataSetChanged();
    }
}
