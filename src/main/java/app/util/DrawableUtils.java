/*
 * Resolves a drawable resource through ContextCompat with the given context, so that context's
 * theme applies. The class cannot be instantiated.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Resolves drawables for the current theme. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
