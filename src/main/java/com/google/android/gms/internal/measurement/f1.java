package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.network.DialogViewInitializer;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

/** The app's small helpers under this name: q() tells the user there is no connection. */
public final class f1 {
    private f1() {
    }

    public static void q(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_no_internet, null, false);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        DialogViewInitializer.INSTANCE.invoke(view, dialog);
        dialog.show();
    }
}
