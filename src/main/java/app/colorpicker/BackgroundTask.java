package app.colorpicker;

import android.app.Activity;
import android.os.AsyncTask;

import com.belroto.photoeditor.layout.BlurLayout;
import com.belroto.photoeditor.layout.DripLayout;

import analytics.AnalyticsLogger;

/**
 * The photo editor's background work; kind chooses the job and fixes what owner must be.
 * 7: the blur screen blurs its photo again at the strength bar's value, then starts the strokes
 * over. 8: the drip screen's result goes back to the editor.
 */
public final class BackgroundTask extends AsyncTask<Object, Void, Object> {
    public final Object owner;
    public final int kind;

    public BackgroundTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected Object doInBackground(Object... params) {
        switch (kind) {
            case 7:
                BlurLayout layout = (BlurLayout) owner;
                return BlurLayout.blurBitmap(layout, BlurLayout.loadedBitmap, BlurLayout.strengthSeekBar.getProgress() + 1);
            default:
                return null;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        switch (kind) {
            case 7:
                BlurLayout.blurredBitmap = (android.graphics.Bitmap) result;
                BlurLayout.blurView.blurRadius = BlurLayout.strengthSeekBar.getProgress() + 1;
                BlurLayout.blurView.reset();
                BlurLayout.blurView.invalidateBlur();
                BlurLayout.blurView.refresh();
                break;
            case 8:
                DripLayout drip = (DripLayout) owner;
                AnalyticsLogger.sharedBitmap = drip.renderResult();
                drip.setResult(Activity.RESULT_OK);
                drip.finish();
                break;
            default:
                break;
        }
    }
}
