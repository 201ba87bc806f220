package app.adapters;

import model.AspectRatio;

/** Told which ratio was picked in a ratio strip. */
public interface CropListener {
    void onRatioSelected(AspectRatio ratio);
}
