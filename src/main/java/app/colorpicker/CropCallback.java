/*
 * Callback contract with two methods: one receives changed CropSettings, the other marks the start
 * of a crop.
 */
package app.colorpicker;

import app.gesture.CropSettings;

public interface CropCallback {
    void onCropSettingsChanged(CropSettings settings);

    public abstract void onCropStarted();
}
