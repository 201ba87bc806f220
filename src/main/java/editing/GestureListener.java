package editing;

import android.view.View;

/** Zooms the touched view by a pinch's factor, kept between the callback's minimum and maximum. */
public final class GestureListener {
    public final FunctionCallback callback;

    public GestureListener(FunctionCallback callback) {
        this.callback = callback;
    }

    public void onScale(View view, float factor) {
        float scale = Math.max(callback.minScale, Math.min(view.getScaleX() * factor, callback.maxScale));
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
