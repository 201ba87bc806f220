/*
 * Blur editor screen that closes directly or through a BottomDialogExit, and runs with its base
 * context passed through LanguageUtils.wrapContext.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg;

import app.editimg.listeners.ExitDialogClickListener;

import android.content.Context;

import com.belroto.photoeditor.layout.BlurLayout;

import language.LanguageUtils;

public class BlurLayoutActivity extends BlurLayout {
    @Override
    public final void exitWithoutDialog() {
        closeEditor();
    }

    @Override
    public final void showExitDialog() {
        // No arguments are set, so the dialog stays in its normal mode: Cancel dismisses it and Ok
        // goes to the ExitDialogClickListener.
        BottomDialogExit bottomDialogExit = new BottomDialogExit();
        bottomDialogExit.show(getSupportFragmentManager(), "");
        bottomDialogExit.exitListener = new ExitDialogClickListener(this, bottomDialogExit);
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(LanguageUtils.wrapContext(context));
    }
}
