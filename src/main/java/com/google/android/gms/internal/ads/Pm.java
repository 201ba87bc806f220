package com.google.android.gms.internal.ads;

import android.os.Handler;

import com.belroto.photoeditor.layout.SplashLayout;

/**
 * kind 23: the colour splash screen's brush preview watch. Once neither slider is held, the
 * preview circle is hidden; it runs again every half second until the screen finishes or stopped
 * is set.
 */
public final class Pm implements Runnable {
    public final int kind;
    public final Object owner;
    public final Handler handler;
    public boolean stopped;

    public Pm(int kind, Object owner, Handler handler, boolean stopped) {
        this.kind = kind;
        this.owner = owner;
        this.handler = handler;
        this.stopped = stopped;
    }

    @Override
    public void run() {
        SplashLayout layout = (SplashLayout) owner;
        if (!SplashLayout.alphaSeek.isPressed() && !SplashLayout.radiusSeek.isPressed() && !SplashLayout.brush.hideShape) {
            SplashLayout.brush.hideShape = true;
            SplashLayout.brush.invalidate();
        }
        if (!stopped && !layout.isFinishing()) {
            handler.postDelayed(this, 500);
        }
    }
}
