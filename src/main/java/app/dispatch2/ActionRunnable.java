package app.dispatch2;

import app.ads.AdsInitListener;
import com.core.adslib.sdk.openbeta.BaseOpenApplication;

/** Kind 2: once the ads SDK is ready, the app loads its app-open and splash ads for the splash. */
public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        AdsInitListener listener = (AdsInitListener) target;
        ((BaseOpenApplication) listener.activity.getApplication()).loadAd(listener.activity);
    }
}
