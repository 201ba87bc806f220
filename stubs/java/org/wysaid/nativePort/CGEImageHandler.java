/*
 * Stand-in for the CGE engine's offscreen image handler (org.wysaid, native and not served here).
 * The GPU filters are not rebuilt: the result is a copy of the input bitmap, whatever filter
 * config was set.
 */
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGEImageHandler {
    private Bitmap source;

    public boolean initWithBitmap(Bitmap bitmap) {
        source = bitmap;
        return bitmap != null;
    }

    public void setFilterWithConfig(String config) {
    }

    public void processFilters() {
    }

    public Bitmap getResultBitmap() {
        return source == null ? null : source.copy(Bitmap.Config.ARGB_8888, true);
    }

    public void release() {
        source = null;
    }
}
