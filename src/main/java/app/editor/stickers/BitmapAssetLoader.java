/*
 * Supplies bitmaps to the native CGE library. loadImage decodes the named file from the activity's
 * assets and returns null if the file cannot be opened or read. loadImageOK recycles whatever
 * bitmap it is handed.
 */
package app.editor.stickers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.belroto.photoeditor.activities.AvnEditorActivity;

import java.io.IOException;
import java.io.InputStream;

import org.wysaid.nativePort.CGENativeLibrary;

// Loads the images that CGE filters request from the app's assets.
public final class BitmapAssetLoader implements CGENativeLibrary.LoadImageCallback {

    public final AvnEditorActivity activity;

    public BitmapAssetLoader(AvnEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Bitmap loadImage(String name, Object arg) {
        AvnEditorActivity c = activity;
        // Try-with-resources closes the asset stream after decoding, whether decoding succeeds or
        // fails.
        try (InputStream in = c.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException t) {
            return null;
        }
    }

    @Override
    public final void loadImageOK(Bitmap bmp, Object arg) {
        bmp.recycle();
    }

}
