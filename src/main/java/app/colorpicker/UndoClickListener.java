/*
 * Undoes the latest mosaic stroke. It pops undoStack, pushes that stroke onto redoStack so
 * RedoClickListener can restore it, removes the same object from drawnStrokes and invalidates the
 * view. Stack.remove drops only the first entry equal to it, and an empty undo stack makes the
 * click do nothing.
 */
package app.colorpicker;

import android.view.View;

import app.mosaic.MosaicStroke;
import com.belroto.photoeditor.customview.AmoMosaicView;

import java.util.Stack;

public final class UndoClickListener implements View.OnClickListener {

    public final MosaicFragment fragment;

    public UndoClickListener(MosaicFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        AmoMosaicView mosaicView = fragment.mosaicView;
        Stack<MosaicStroke> doneStrokes = mosaicView.undoStack;
        if (!doneStrokes.empty()) {
            MosaicStroke item = doneStrokes.pop();
            mosaicView.redoStack.push(item);
            mosaicView.drawnStrokes.remove(item);
            mosaicView.invalidate();
        }
        doneStrokes.empty();
    }
}
