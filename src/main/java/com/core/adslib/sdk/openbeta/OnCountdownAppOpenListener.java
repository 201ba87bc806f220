/*
 * Hooks for a countdown's start with its duration, each tick and the end.
 */
package com.core.adslib.sdk.openbeta;

/** Follows the app-open countdown. */
public interface OnCountdownAppOpenListener {
    void onCountdownStart(long duration);

    void updateProgress(long tick);

    void onCountdownComplete();
}
