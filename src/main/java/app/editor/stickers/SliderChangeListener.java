/*
 * Turns slider progress into editor values according to the mode. Size modes (3, 6 and default)
 * add 5 before calling setBrushSize. Eraser modes (0, 5, 8) pass progress unchanged to
 * setBrushEraserSize and call enableEraser. Opacity modes (4, 7) scale 0-100 to 0-255. Mode 1 sets
 * the current sticker's opacity, and mode 2 sets the photo view's filter intensity as a fraction.
 * Every brush mode skips the brush call when the drawing view is null but still writes the raw
 * progress to its label. fromUser is ignored, so progress set from code takes the same path as a
 * drag.
 */
package app.editor.stickers;

import android.widget.SeekBar;

import com.belroto.photoeditor.activities.AvnEditorActivity;

import control.EditorController;
import drawing.DrawingBrush;
import app.sticker.StickerItem;

// Seek bar listener for the editor's sliders; the mode selects which value the slider sets
// and which label shows the progress.
public final class SliderChangeListener implements SeekBar.OnSeekBarChangeListener {

    public final int mode;
    public final AvnEditorActivity activity;

    public SliderChangeListener(AvnEditorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0: {
                AvnEditorActivity activity = this.activity;
                EditorController controller = activity.editorController;
                // Eraser size is the raw progress, so progress 0 gives size 0; the size modes add
                // 5 instead.
                float w = progress;
                DrawingBrush brush = (DrawingBrush) controller.drawingView;
                if (brush != null) {
                    brush.setBrushEraserSize(w);
                }
                // Called on every change, even when no brush exists, so moving this slider also
                // puts the controller into erasing.
                activity.editorController.enableEraser();
                activity.simpleBrushEraserSizeText.setText(String.valueOf(progress));
                break;
            }

            case 1: {
                // The sticker gets the raw 0-100 progress, unscaled, unlike modes 4 and 7; with no
                // current sticker the change is dropped.
                StickerItem sticker = activity.photoView.getCurrentSticker();
                if (sticker != null) {
                    sticker.setOpacity(progress);
                }
                break;
            }

            case 2: {
                // Divided by 100f, so progress 75 sets intensity 0.75.
                activity.photoView.setFilterIntensity(progress / 100.0f);
                break;
            }

            case 3: {
                AvnEditorActivity activity = this.activity;
                EditorController controller = activity.editorController;
                // Example: progress 0 gives brush size 5 and progress 20 gives 25, while the label
                // shows 0 and 20.
                float w = progress + 5;
                DrawingBrush brush = (DrawingBrush) controller.drawingView;
                if (brush != null) {
                    brush.setBrushSize(w);
                }
                activity.brushSizeText.setText(String.valueOf(progress));
                break;
            }

            case 4: {
                AvnEditorActivity activity = this.activity;
                DrawingBrush brush = (DrawingBrush) activity.editorController.drawingView;
                if (brush != null) {
                    // Example: progress 50 gives 50 / 100 * 255 = 127.5, truncated to 127;
                    // progress 100 gives 255.
                    brush.setPaintOpacity((int) (progress / 100.0 * 255.0));
                }
                activity.brushOpacityText.setText(String.valueOf(progress));
                break;
            }

            case 5: {
                AvnEditorActivity activity = this.activity;
                EditorController controller = activity.editorController;
                // Same steps as mode 0, but updating the brush panel's eraser label.
                float w = progress;
                DrawingBrush brush = (DrawingBrush) controller.drawingView;
                if (brush != null) {
                    brush.setBrushEraserSize(w);
                }
                activity.editorController.enableEraser();
                activity.brushEraserSizeText.setText(String.valueOf(progress));
                break;
            }

            case 6: {
                AvnEditorActivity activity = this.activity;
                EditorController controller = activity.editorController;
                // Same +5 offset as mode 3, shown on the magic size label.
                float w = progress + 5;
                DrawingBrush brush = (DrawingBrush) controller.drawingView;
                if (brush != null) {
                    brush.setBrushSize(w);
                }
                activity.magicSizeText.setText(String.valueOf(progress));
                break;
            }

            case 7: {
                AvnEditorActivity activity = this.activity;
                DrawingBrush brush = (DrawingBrush) activity.editorController.drawingView;
                if (brush != null) {
                    // Same 0-255 scaling as mode 4, applied through setMagicOpacity.
                    brush.setMagicOpacity((int) (progress / 100.0 * 255.0));
                }
                activity.magicOpacityText.setText(String.valueOf(progress));
                break;
            }

            case 8: {
                AvnEditorActivity activity = this.activity;
                EditorController controller = activity.editorController;
                // Same steps as mode 0, updating the magic eraser label.
                float w = progress;
                DrawingBrush brush = (DrawingBrush) controller.drawingView;
                if (brush != null) {
                    brush.setBrushEraserSize(w);
                }
                activity.editorController.enableEraser();
                activity.magicEraserSizeText.setText(String.valueOf(progress));
                break;
            }

            // Covers mode 9 and any other unlisted mode, driving the simple-brush size label with
            // the same +5 offset.
            default: {
                AvnEditorActivity activity = this.activity;
                EditorController controller = activity.editorController;
                float w = progress + 5;
                DrawingBrush brush = (DrawingBrush) controller.drawingView;
                if (brush != null) {
                    brush.setBrushSize(w);
                }
                activity.simpleBrushSizeText.setText(String.valueOf(progress));
                break;
            }
        }
    }

    /**
     * Start and end of a drag need no handling, because every change is applied as it happens.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

}
