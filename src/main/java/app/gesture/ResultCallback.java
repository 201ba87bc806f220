package app.gesture;

import android.graphics.Bitmap;

import app.editor.stickers.BitmapCallback;

import org.wysaid.view.ImageGLSurfaceView;

/** Hands the image view's rendered bitmap to a waiting BitmapCallback. */
public final class ResultCallback implements ImageGLSurfaceView.QueryResultBitmapCallback {
    public final BitmapCallback callback;

    public ResultCallback(BitmapCallback callback) {
        this.callback = callback;
    }

    @Override
    public void get(Bitmap bmp) {
        callback.storeBitmap(bmp);
    }
}
