package com.core.adslib.sdk.important

import android.view.ViewTreeObserver

/*
KeyboardNotchListener is a ViewTreeObserver listener. In mode 0 it forwards the layout event to
BannerAdsManager. The keyboard-height mode is in KeyboardNotchListenerLibraryKinds.kt, out of the
build.
 */

class KeyboardNotchListener(val target: Any, val mode: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (mode) {
            // In mode 0 target must be a BannerAdsManager. A mismatch makes the cast throw
            // ClassCastException.
            0 -> BannerAdsManager.onAdaptiveLayoutReady(target as BannerAdsManager)
        }
    }
}
