package com.google.android.gms.internal.ads;

import android.widget.ProgressBar;
import app.ads.SplashBaseActivity;
import com.core.adslib.sdk.openbeta.MySplashProgressListenner;

/**
 * The splash's progress listener (kind 5): the countdown's ticks fill the bar of the splash
 * {@code q}, and its end lets the splash go on to the next screen.
 */
public final class Pj implements MySplashProgressListenner {
    public final int kind;
    public final SplashBaseActivity q;
    public final ProgressBar bar;
    public final boolean finished;

    public Pj(int kind, SplashBaseActivity activity, ProgressBar bar, boolean finished) {
        this.kind = kind;
        this.q = activity;
        this.bar = bar;
        this.finished = finished;
    }

    @Override
    public void onStartProgess(int times) {
        bar.setMax(100);
        bar.setProgress(0);
    }

    @Override
    public void onUpdateProgress(int progress) {
        bar.setProgress(progress + 1);
    }

    @Override
    public void onFinishProgress() {
        if (!q.isFinishing()) {
            q.proceedAfterAd();
        }
    }
}
