/*
 * Redoes the most recently undone mosaic stroke. It pops the top of redoStack and pushes that same
 * stroke onto both drawnStrokes and undoStack, so a later undo can take it back. It then
 * invalidates the view so it redraws, and an empty redo stack makes the click do nothing.
 */
package app.colorpicker;

import android.view.View;

import app.mosaic.MosaicStroke;
import com.belroto.photoeditor.customview.AmoMosaicView;

import java.util.Stack;

public final class RedoClickListener implements View.OnClickListener {

    public final MosaicFragment fragment;

    public RedoClickListener(MosaicFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        AmoMosaicView mosaicView = fragment.mosaicView;
        Stack<MosaicStroke> redoStrokes = mosaicView.redoStack;
        if (!redoStrokes.empty()) {
            MosaicStroke item = redoStrokes.pop();
            mosaicView.drawnStrokes.push(item);
            mosaicView.undoStack.push(item);
            mosaicView.invalidate();
        }
        redoStrokes.empty();
    }
}
