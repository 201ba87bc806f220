package com.core.adslib.sdk.openbeta;

/** Follows the splash countdown: its tick period in ms, each tick (0 to 99), and its end. */
public interface MySplashProgressListenner {
    void onStartProgess(int times);

    void onUpdateProgress(int progress);

    void onFinishProgress();
}
