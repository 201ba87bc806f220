/*
 * Receives crop and filter events for the activity. A crop start backs out through onBackPressed
 * only when the photo view has no stickers. A crop settings change adds a new ImageLayerView
 * sticker built from those settings. A filter intensity change rewrites the selected filter item's
 * value and reapplies the adapter's filter config to the GL surface.
 */
package app.editor.stickers;

import app.gesture.CropSettings;
import app.gesture.ImageLayerView;

import com.belroto.photoeditor.activities.AvnEditorActivity;

import app.adapters.FilterItem2;
import app.colorpicker.CropCallback;
import filters.FilterListener;

import java.util.ArrayList;

import org.wysaid.view.ImageGLSurfaceView;

// Callbacks from the editor's tool panels to the activity.
public final class EditorCallbacks implements FilterListener, CropCallback {

    public final AvnEditorActivity activity;

    public EditorCallbacks(AvnEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCropStarted() {
        AvnEditorActivity outer = activity;
        // With stickers present, a crop start does nothing here.
        if (outer.photoView.getStickers().isEmpty()) {
            outer.onBackPressed();
        }
    }

    @Override
    public void onCropSettingsChanged(CropSettings settings) {
        AvnEditorActivity outer = activity;
        // Each settings change adds another sticker; earlier ones are not removed here.
        outer.photoView.addSticker(new ImageLayerView(outer, settings));
    }

    @Override
    public void onFilterIntensityChanged(int progress) {
        AvnEditorActivity outer = activity;
        /*
         * Maps |progress + 50| linearly onto the selected filter's value, starting at its
         * min value and scaled by half the filter's range per 50 steps.
         */
        FilterItem2 filter = (FilterItem2) ((ArrayList) outer.filterAdapter.filters).get(outer.filterAdapter.selectedPosition);
        // Example: min 0, max 1, progress 0: half range 1 - 0.5 = 0.5, step 0.01, value 50 * 0.01
        // + 0 = 0.5; progress 50 gives 1.0, and progress -100 gives 0.5 again because of the
        // absolute value.
        float intensity = (Math.abs(progress + 50)) * ((filter.maxValue - ((filter.maxValue + filter.minValue) / 2f)) / 50f) + filter.minValue;
        // The value is stored on the filter item before the adapter formats its config on the next
        // line, so the string passed to the GL view carries it.
        filter.value = intensity;
        ((ImageGLSurfaceView) outer.editorController.glSurfaceView).setFilterWithConfig(outer.filterAdapter.formatFilterParams());
    }

}
