/*
 * Dispatches clicks from the editor's buttons using an action number fixed at construction.
 * Actions 0, 3 and 5 switch the brush, simple-brush and magic panels into eraser mode; 1, 4 and 6
 * finish those tools through the activity; 2 and 7 switch the brush and magic panels to opacity.
 * Actions 10 and 11 step back and forward through the photo view's bitmap history, and 12 to 17
 * each select one of six bottom tabs. The rest close the overlay, drop the handled sticker, go
 * back, or fall through to onSubActionClick. The listener holds no state of its own; every effect
 * lands on the activity's views and controller.
 */
package app.editor.stickers;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.belroto.photoeditor.activities.AvnEditorActivity;
import com.belroto.photoeditor.customview.AmoView;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import app.util.DrawableUtils;

// Click listener for the editor's buttons; the action number selects which button's behaviour runs.
public final class EditorButtonClickListener implements View.OnClickListener {

    public final int action;
    public final AvnEditorActivity activity;

    public EditorButtonClickListener(AvnEditorActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AvnEditorActivity activity = this.activity;
        switch (action) {
            // Eraser mode for the brush panel: the eraser slider is reset to 20 and becomes the
            // only slider and label shown, and the title gets the same text id that cases 3 and 5
            // use.
            case 0:
                activity.brushEraserIndicator.setVisibility(View.VISIBLE);
                activity.brushEraserLayout.setVisibility(View.VISIBLE);
                activity.editorController.enableEraser();
                // SeekBar.setProgress notifies the bar's change listener only when the value
                // actually changes, so a bar already at 20 gets no callback from this call.
                activity.brushEraserSizeSeekBar.setProgress(20);
                activity.brushEraserSizeSeekBar.setVisibility(View.VISIBLE);
                activity.brushOpacitySeekBar.setVisibility(View.GONE);
                activity.brushSizeSeekBar.setVisibility(View.GONE);
                activity.brushEraserSizeText.setVisibility(View.VISIBLE);
                activity.brushSizeText.setVisibility(View.GONE);
                activity.brushOpacityText.setVisibility(View.GONE);
                activity.brushToolTitle.setText(2131951908);
                // Here the eraser icon is set through DrawableUtils.getDrawable, while case 2
                // passes the same id directly to the resource-id overload.
                activity.brushEraserButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, DrawableUtils.getDrawable(activity, 2131231333), null, null);
                // Cases 0 and 2 give the opacity and size buttons different icon ids, so each mode
                // leaves its own icon set on the three buttons.
                activity.brushOpacityButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 2131231500, 0, 0);
                activity.brushSizeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 2131231431, 0, 0);
                return;

            // Cases 1, 4 and 6 only call the activity's finish method for their tool; no view is
            // changed here.
            case 1:
                activity.finishBrush();
                return;

            // Opacity mode for the brush panel. Opacity is reset to 100 and only the opacity
            // slider and label stay shown. Brush drawing is turned back on, which ends erasing;
            // unlike case 7, the controller's draw mode is left as it is.
            case 2:
                activity.brushEraserIndicator.setVisibility(View.GONE);
                activity.brushOpacitySeekBar.setProgress(100);
                activity.editorController.setBrushDrawingMode(true);
                activity.brushEraserSizeSeekBar.setVisibility(View.GONE);
                activity.brushOpacitySeekBar.setVisibility(View.VISIBLE);
                activity.brushSizeSeekBar.setVisibility(View.GONE);
                activity.brushEraserSizeText.setVisibility(View.GONE);
                activity.brushSizeText.setVisibility(View.GONE);
                activity.brushOpacityText.setVisibility(View.VISIBLE);
                activity.brushToolTitle.setText(2131951975);
                activity.brushEraserButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 2131231333, 0, 0);
                activity.brushOpacityButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 2131231501, 0, 0);
                activity.brushSizeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 2131231430, 0, 0);
                return;

            // Eraser mode for the simple-brush panel, as in case 0 but with no opacity slider,
            // label or button to hide, and with the eraser icon given as a resource id.
            case 3:
                activity.simpleBrushEraserIndicator.setVisibility(View.VISIBLE);
                activity.simpleBrushEraserLayout.setVisibility(View.VISIBLE);
                activity.editorController.enableEraser();
                // Reset to 20 like the other eraser modes, with the same no-callback rule when the
                // bar is already at 20.
                activity.simpleBrushEraserSizeSeekBar.setProgress(20);
                activity.simpleBrushEraserSizeSeekBar.setVisibility(View.VISIBLE);
                activity.simpleBrushSizeSeekBar.setVisibility(View.GONE);
                activity.simpleBrushEraserSizeText.setVisibility(View.VISIBLE);
                activity.simpleBrushSizeText.setVisibility(View.GONE);
                activity.simpleBrushToolTitle.setText(2131951908);
                activity.simpleBrushEraserButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 2131231333, 0, 0);
                activity.simpleBrushSizeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 2131231431, 0, 0);
                return;

            case 4:
                activity.finishSimpleBrush();
                return;

            // Eraser mode for the magic panel, matching case 0 step for step on the magic views,
            // except that the eraser icon is given as a resource id.
            case 5:
                activity.magicEraserIndicator.setVisibility(View.VISIBLE);
                activity.magicEraserLayout.setVisibility(View.VISIBLE);
                activity.editorController.enableEraser();
                activity.magicEraserSizeSeekBar.setProgress(20);
                activity.magicEraserSizeSeekBar.setVisibility(View.VISIBLE);
                activity.magicOpacitySeekBar.setVisibility(View.GONE);
                activity.magicSizeSeekBar.setVisibility(View.GONE);
                activity.magicEraserSizeText.setVisibility(View.VISIBLE);
                activity.magicSizeText.setVisibility(View.GONE);
                activity.magicOpacityText.setVisibility(View.GONE);
                activity.magicToolTitle.setText(2131951908);
                activity.magicEraserButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 2131231333, 0, 0);
                activity.magicOpacityButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 2131231500, 0, 0);
                activity.magicSizeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 2131231431, 0, 0);
                return;

            case 6:
                activity.finishMagic();
                return;

            // Opacity mode for the magic panel. Unlike case 2, this also sets draw mode 3 before
            // showing the opacity slider.
            case 7:
                activity.magicEraserIndicator.setVisibility(View.GONE);
                // Set before brush drawing is re-enabled, so the controller is already in mode 3
                // when drawing resumes.
                activity.editorController.setMode(3);
                activity.magicOpacitySeekBar.setProgress(100);
                activity.editorController.setBrushDrawingMode(true);
                activity.magicEraserSizeSeekBar.setVisibility(View.GONE);
                activity.magicOpacitySeekBar.setVisibility(View.VISIBLE);
                activity.magicSizeSeekBar.setVisibility(View.GONE);
                activity.magicEraserSizeText.setVisibility(View.GONE);
                activity.magicSizeText.setVisibility(View.GONE);
                activity.magicOpacityText.setVisibility(View.VISIBLE);
                activity.magicToolTitle.setText(2131951975);
                activity.magicEraserButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 2131231333, 0, 0);
                activity.magicOpacityButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 2131231501, 0, 0);
                activity.magicSizeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 2131231430, 0, 0);
                return;

            // Closes the overlay and brings back the main tools panel by visibility alone, without
            // the slide calls that DelayedEditorTask uses.
            case 8:
                activity.overlayPanel.setVisibility(View.GONE);
                activity.mainToolsPanel.setVisibility(View.VISIBLE);
                return;

            case 9: // delete the selected sticker
                // Only the photo view's handling-sticker reference is set to null before
                // onStickerDeselected runs; no sticker list is changed in this method.
                activity.photoView.setHandlingSticker(null);
                activity.onStickerDeselected();
                return;

            case 10: { // undo
                AmoView amoView = activity.photoView;
                // The index is logged before it changes.
                Log.d("TAG", "undo: " + amoView.historyIndex);
                int index = amoView.historyIndex;
                // At index 0 nothing happens. Otherwise the index is lowered first and the bitmap
                // at the new index is passed to setImageSourceUndoRedo; for example, index 3
                // becomes 2 and history entry 2 is shown.
                if (index > 0) {
                    amoView.historyIndex = index - 1;
                    // history is a raw list, so each entry is cast to Bitmap; an entry of another
                    // type would throw ClassCastException here.
                    amoView.setImageSourceUndoRedo((Bitmap) amoView.history.get(amoView.historyIndex));
                }
                return;
            }

            case 11: { // redo
                AmoView amoView = activity.photoView;
                Log.d("TAG", "redo: " + amoView.historyIndex);
                int next = amoView.historyIndex + 1;
                ArrayList history = amoView.history;
                // Redo steps forward only while a later entry exists. With a five-entry history,
                // index 3 moves to 4 and shows entry 4; at index 4, next equals the size 5 and
                // nothing changes.
                if (next < history.size()) {
                    // The pre-increment inside get both advances the stored index and reads the
                    // entry at the new value.
                    amoView.setImageSourceUndoRedo((Bitmap) history.get(++amoView.historyIndex));
                }
                return;
            }

            // Cases 12 to 17 each select one of six tabs. The chosen tab becomes VISIBLE and the
            // other five GONE; its label gets colour id 2131100602 and the others 2131099863; its
            // indicator is VISIBLE while the rest are INVISIBLE, so they keep their layout space.
            // A new tab needs a line in every one of these cases.
            case 12:
                activity.brightnessTab.setVisibility(View.VISIBLE);
                activity.cutoutTab.setVisibility(View.GONE);
                activity.effectsTab.setVisibility(View.GONE);
                activity.drawTab.setVisibility(View.GONE);
                activity.splashTab.setVisibility(View.GONE);
                activity.textTab.setVisibility(View.GONE);
                // ContextCompat.getColor resolves each colour id against the activity.
                activity.brightnessTabLabel.setTextColor(ContextCompat.getColor(activity, 2131100602));
                activity.cutoutTabLabel.setTextColor(ContextCompat.getColor(activity, 2131099863));
                activity.effectsTabLabel.setTextColor(ContextCompat.getColor(activity, 2131099863));
                activity.drawTabLabel.setTextColor(ContextCompat.getColor(activity, 2131099863));
                activity.splashTabLabel.setTextColor(ContextCompat.getColor(activity, 2131099863));
                activity.textTabLabel.setTextColor(ContextCompat.getColor(activity, 2131099863));
                activity.brightnessTabIndicator.setVisibility(View.VISIBLE);
                activity.textTabIndicator.setVisibility(View.INVISIBLE);
                activity.effectsTabIndicator.setVisibility(View.INVISIBLE);
                activity.cutoutTabIndicator.setVisibility(View.INVISIBLE);
                activity.splashTabIndicator.setVisibility(View.INVISIBLE);
                activity.drawTabIndicator.setVisibility(View.INVISIBLE);
                return;

            // Selects the effects tab; the lines cover the same six views as case 12, in a
            // different order.
            case 13:
                activity.brightnessTab.setVisibility(View.GONE);
                activity.cutoutTab.setVisibility(View.GONE);
                activity.effectsTab.setVisibility(View.VISIBLE);
                activity.drawTab.setVisibility(View.GONE);
                activity.splashTab.setVisibility(View.GONE);
                activity.textTab.setVisibility(View.GONE);
                activity.brightnessTabLabel.setTextColor(ContextCompat.getColor(activity, 2131099863));
                activity.cutoutTabLabel.setTextColor(ContextCompat.getColor(activity, 2131099863));
                activity.drawTabLabel.setTextColor(ContextCompat.getColor(activity, 2131099863));
                activity.effectsTabLabel.setTextColor(ContextCompat.getColor(activity, 2131100602));
                activity.splashTabLabel.setTextColor(ContextCompat.getColor(activity, 2131099863));
                activity.textTabLabel.setTextColor(ContextCompat.getColor(activity, 2131099863));
                activity.brightnessTabIndicator.setVisibility(View.INVISIBLE);
                activity.drawTabIndicator.setVisibility(View.INVISIBLE);
                activity.cutoutTabIndicator.setVisibility(View.INVISIBLE);
                activity.effectsTabIndicator.setVisibility(View.VISIBLE);
                activity.splashTabIndicator.setVisibility(View.INVISIBLE);
                activity.textTabIndicator.setVisibility(View.INVISIBLE);
                return;

            // Selects the splash tab.
            case 14:
                activity.brightnessTab.setVisibility(View.GONE);
                activity.cutoutTab.setVisibility(View.GONE);
                activity.effectsTab.setVisibility(View.GONE);
                activity.drawTab.setVisibility(View.GONE);
                activity.splashTab.setVisibility(View.VISIBLE);
                activity.textTab.setVisibility(View.GONE);
                activity.brightnessTabLabel.setTextColor(ContextCompat.getColor(activity, 2131099863));
                activity.splashTabLabel.setTextColor(ContextCompat.getColor(activity, 2131100602));
                activity.effectsTabLabel.setTextColor(ContextCompat.getColor(activity, 2131099863));
                activity.cutoutTabLabel.setTextColor(ContextCompat.getColor(activity, 2131099863));
                activity.drawTabLabel.setTextColor(ContextCompat.getColor(activity, 2131099863));
                activity.textTabLabel.setTextColor(ContextCompat.getColor(activity, 2131099863));
                activity.brightnessTabIndicator.setVisibility(View.INVISIBLE);
                activity.splashTabIndicator.setVisibility(View.VISIBLE);
                activity.effectsTabIndicator.setVisibility(View.INVISIBLE);
                activity.cutoutTabIndicator.setVisibility(View.INVISIBLE);
                activity.drawTabIndicator.setVisibility(View.INVISIBLE);
                activity.textTabIndicator.setVisibility(View.INVISIBLE);
                return;

            // Selects the draw tab.
            case 15:
                activity.brightnessTab.setVisibility(View.GONE);
                activity.cutoutTab.setVisibility(View.GONE);
                activity.effectsTab.setVisibility(View.GONE);
                activity.drawTab.setVisibility(View.VISIBLE);
                activity.splashTab.setVisibility(View.GONE);
                activity.textTab.setVisibility(View.GONE);
                activity.brightnessTabLabel.setTextColor(ContextCompat.getColor(activity, 2131099863));
                activity.cutoutTabLabel.setTextColor(ContextCompat.getColor(activity, 2131099863));
                activity.effectsTabLabel.setTextColor(ContextCompat.getColor(activity, 2131099863));
                activity.splashTabLabel.setTextColor(ContextCompat.getColor(activity, 2131099863));
                activity.drawTabLabel.setTextColor(ContextCompat.getColor(activity, 2131100602));
                activity.textTabLabel.setTextColor(ContextCompat.getColor(activity, 2131099863));
                activity.brightnessTabIndicator.setVisibility(View.INVISIBLE);
                activity.cutoutTabIndicator.setVisibility(View.INVISIBLE);
                activity.effectsTabIndicator.setVisibility(View.INVISIBLE);
                activity.textTabIndicator.setVisibility(View.INVISIBLE);
                activity.drawTabIndicator.setVisibility(View.VISIBLE);
                activity.splashTabIndicator.setVisibility(View.INVISIBLE);
                return;

            // Selects the cutout tab.
            case 16:
                activity.brightnessTab.setVisibility(View.GONE);
                activity.cutoutTab.setVisibility(View.VISIBLE);
                activity.effectsTab.setVisibility(View.GONE);
                activity.drawTab.setVisibility(View.GONE);
                activity.splashTab.setVisibility(View.GONE);
                activity.textTab.setVisibility(View.GONE);
                activity.brightnessTabLabel.setTextColor(ContextCompat.getColor(activity, 2131099863));
                activity.effectsTabLabel.setTextColor(ContextCompat.getColor(activity, 2131099863));
                activity.cutoutTabLabel.setTextColor(ContextCompat.getColor(activity, 2131100602));
                activity.drawTabLabel.setTextColor(ContextCompat.getColor(activity, 2131099863));
                activity.splashTabLabel.setTextColor(ContextCompat.getColor(activity, 2131099863));
                activity.textTabLabel.setTextColor(ContextCompat.getColor(activity, 2131099863));
                activity.brightnessTabIndicator.setVisibility(View.INVISIBLE);
                activity.effectsTabIndicator.setVisibility(View.INVISIBLE);
                activity.cutoutTabIndicator.setVisibility(View.VISIBLE);
                activity.textTabIndicator.setVisibility(View.INVISIBLE);
                activity.splashTabIndicator.setVisibility(View.INVISIBLE);
                activity.drawTabIndicator.setVisibility(View.INVISIBLE);
                return;

            // Selects the text tab.
            case 17:
                activity.brightnessTab.setVisibility(View.GONE);
                activity.cutoutTab.setVisibility(View.GONE);
                activity.effectsTab.setVisibility(View.GONE);
                activity.drawTab.setVisibility(View.GONE);
                activity.splashTab.setVisibility(View.GONE);
                activity.textTab.setVisibility(View.VISIBLE);
                activity.brightnessTabLabel.setTextColor(ContextCompat.getColor(activity, 2131099863));
                activity.cutoutTabLabel.setTextColor(ContextCompat.getColor(activity, 2131099863));
                activity.effectsTabLabel.setTextColor(ContextCompat.getColor(activity, 2131099863));
                activity.drawTabLabel.setTextColor(ContextCompat.getColor(activity, 2131099863));
                activity.splashTabLabel.setTextColor(ContextCompat.getColor(activity, 2131099863));
                activity.textTabLabel.setTextColor(ContextCompat.getColor(activity, 2131100602));
                activity.brightnessTabIndicator.setVisibility(View.INVISIBLE);
                activity.cutoutTabIndicator.setVisibility(View.INVISIBLE);
                activity.effectsTabIndicator.setVisibility(View.INVISIBLE);
                activity.drawTabIndicator.setVisibility(View.INVISIBLE);
                activity.splashTabIndicator.setVisibility(View.INVISIBLE);
                activity.textTabIndicator.setVisibility(View.VISIBLE);
                return;

            case 18:
                // Goes through the activity's onBackPressed, so this button follows the same path
                // as the system back key.
                activity.onBackPressed();
                return;

            // Any action number not listed above, including negatives and numbers past 18, ends up
            // here.
            default:
                activity.onSubActionClick();
                return;
        }
    }
}
