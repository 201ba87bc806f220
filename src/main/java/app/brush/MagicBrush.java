package app.brush;

import android.content.Context;

import java.util.List;

/** One pattern of the magic brush: its picture in the list and the drawables its strokes stamp. */
public final class MagicBrush {
    public final int resId;
    public final List layers;
    public final Context context;

    public MagicBrush(int resId, List layers, Context context) {
        this.resId = resId;
        this.layers = layers;
        this.context = context;
    }
}
