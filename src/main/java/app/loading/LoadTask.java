package app.loading;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.widget.ProgressBar;

import com.belroto.photoeditor.layout.MotionLayout;

import app.editimg.listeners.MenuItemClickListener;
import app.imaging.SubjectCutout;
import playback.PlaybackRunnable;

/**
 * Makes the motion screen's picture: the subject cut out of the photo, trailed by fading copies
 * of itself to the left. The progress bar shows while it works (PlaybackRunnable kinds 4 and 5),
 * and the picture goes to listener.
 */
public final class LoadTask extends AsyncTask<Void, Void, Bitmap> {
    /** Copies behind the subject, and their step in pixels. */
    static final int TRAIL_COPIES = 6;
    static final int TRAIL_STEP = 12;

    public MenuItemClickListener listener;
    public MotionLayout layout;
    public ProgressBar progressView;

    @Override
    protected void onPreExecute() {
        new PlaybackRunnable(this, true, 4).run();
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        Bitmap photo = layout.scaledBitmap;
        Bitmap subject = SubjectCutout.cut(photo);
        Bitmap result = photo.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        for (int i = TRAIL_COPIES; i > 0; i--) {
            paint.setAlpha(200 / (i + 1));
            canvas.drawBitmap(subject, -i * TRAIL_STEP, 0, paint);
        }
        canvas.drawBitmap(subject, 0, 0, null);
        return result;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        new PlaybackRunnable(this, false, 5).run();
        listener.accept(result);
    }
}
