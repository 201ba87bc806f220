package com.belroto.photoeditor.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ProgressBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.function.Consumer;

import analytics.AnalyticsLogger;
import app.editor.stickers.PermissionAwareActivity;
import app.imaging.SubjectCutout;

/**
 * What the effect screens share: their choices listed from an assets folder, the subject cut out of
 * the photo, and their result, the image area as shown, handed back to the editor through
 * AnalyticsLogger.sharedBitmap.
 */
public abstract class EffectLayout extends PermissionAwareActivity {
    public View imageContainer;

    /** The file names in an assets folder up to nameEnd, with "none" first when noneFirst. */
    public ArrayList<String> assetNames(String folder, String nameEnd, boolean noneFirst) {
        ArrayList<String> names = new ArrayList<>();
        if (noneFirst) {
            names.add("none");
        }
        try {
            for (String file : getAssets().list(folder)) {
                names.add(file.substring(0, file.lastIndexOf(nameEnd)));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return names;
    }

    /** Cuts the subject out of the photo off the main thread; then, on it, hides the progress and hands the cut-out on. */
    public void cutSubject(Bitmap photo, ProgressBar progress, Consumer<Bitmap> then) {
        new Thread(() -> {
            Bitmap cutout = SubjectCutout.cut(photo);
            runOnUiThread(() -> {
                progress.setVisibility(View.GONE);
                then.accept(cutout);
            });
        }).start();
    }

    /** What the screen shows, as one bitmap the size of the image area. */
    public Bitmap renderResult() {
        Bitmap result = Bitmap.createBitmap(imageContainer.getWidth(), imageContainer.getHeight(), Bitmap.Config.ARGB_8888);
        imageContainer.draw(new Canvas(result));
        return result;
    }

    /** Hands the result to the editor and closes the screen. */
    public void returnResult() {
        AnalyticsLogger.sharedBitmap = renderResult();
        setResult(RESULT_OK);
        finish();
    }
}
