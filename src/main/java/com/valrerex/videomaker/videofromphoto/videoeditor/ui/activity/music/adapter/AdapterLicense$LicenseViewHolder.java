/*
 * Holds one license row: the bound text view shows the string item that the adapter passes to
 * onBindView.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.adapter;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;

class AdapterLicense$LicenseViewHolder extends BaseViewHolder {
    @BindView(R.id.tvLicense)
    TextView tvLicense;

    @Override
    public final void onBindView(Object object, int n) {
        // The item must be a String; any other type throws ClassCastException at this cast.
        this.tvLicense.setText((CharSequence)((String)object));
    }

    public AdapterLicense$LicenseViewHolder(View view) {
        super(view);
    }
}
