/*
 * The bitmap travels in a static field rather than the result intent; it is stored before finish
 * so it is already in place when the screen's result is delivered.
 */
package listeners;

import android.app.Activity;
import android.view.View;

import com.belroto.photoeditor.layout.SplashLayout;

import analytics.AnalyticsLogger;

/** Hands the colour splash result back to the editor through AnalyticsLogger.sharedBitmap. */
public final class SplashApplyClickListener implements View.OnClickListener {
    public final SplashLayout layout;

    public SplashApplyClickListener(SplashLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        AnalyticsLogger.sharedBitmap = SplashLayout.splashEditor.renderResult();
        layout.setResult(Activity.RESULT_OK);
        layout.finish();
    }
}
