package com.appsflyer.internal;

import android.view.View;

import com.valrerex.videomaker.videofromphoto.videoeditor.databinding.IapBinding;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.iap_activity.IAPActivity;

/** Runs after a screen's first layout; kind 15 scrolls the purchase screen down to its plans and button. */
public final class g_2 implements Runnable {
    private final Object target;
    private final int kind;

    public g_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 15) {
            ((IapBinding) ((IAPActivity) target).getViewBinding()).scrollView.fullScroll(View.FOCUS_DOWN);
        }
    }
}
