/*
 * Runs the texture blend as an AsyncTask. The loading indicator goes up on the main thread, the
 * blend runs on a worker thread, and the main thread then swaps in the result.
 */
package app.editor.stickers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.AsyncTask;

import com.belroto.photoeditor.activities.AvnEditorActivity;

import app.files.SlideshowFileUtils;

/**
 * Lays one of the textures in assets/texture over the editor's image (overlay blend, stretched to
 * the image) and makes the result the new image. variant 0 to 4 picks texture_1 to texture_5.
 */
public final class LoadTask extends AsyncTask<Void, Void, Bitmap> {
    public final AvnEditorActivity activity;
    public final int variant;

    public LoadTask(AvnEditorActivity activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    protected void onPreExecute() {
        activity.showLoading(true);
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        Bitmap texture = SlideshowFileUtils.INSTANCE.loadAssetBitmap(activity, "texture/texture_" + (variant + 1) + ".png");
        // When the texture can't be loaded, null flows to onPostExecute, which hides loading and
        // leaves the image as it was.
        if (texture == null) {
            return null;
        }
        // A mutable ARGB_8888 copy, so the canvas draws into it and the view's current bitmap
        // stays untouched until replaced.
        Bitmap result = activity.photoView.getCurrentBitmap().copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
        // A null source rect takes the whole texture. The destination is the full image, so the
        // texture is stretched whatever its aspect ratio.
        new Canvas(result).drawBitmap(texture, null, new Rect(0, 0, result.getWidth(), result.getHeight()), paint);
        return result;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        // Loading is hidden whether or not the blend produced a bitmap.
        activity.showLoading(false);
        if (result != null) {
            activity.photoView.setImageSource(result);
            activity.onBitmapUpdated();
        }
    }
}
