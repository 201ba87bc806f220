package app.dispatch2;

import app.ads.AdsInitListener;
import app.video.PlaybackHandler;
import com.core.adslib.sdk.openbeta.BaseOpenApplication;

/**
 * Kind 2: once the ads SDK is ready, the app loads its app-open and splash ads for the splash.
 * Kind 3: the next tick of a video tool's play marker.
 */
public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((PlaybackHandler) target).sendEmptyMessage(0);
            return;
        }
        AdsInitListener listener = (AdsInitListener) target;
        ((BaseOpenApplication) listener.activity.getApplication()).loadAd(listener.activity);
    }
}
