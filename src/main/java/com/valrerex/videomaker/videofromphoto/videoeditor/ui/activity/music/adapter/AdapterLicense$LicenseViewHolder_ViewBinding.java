/*
 * Wires a license row holder's text view from its inflated view and clears it again on unbind, so
 * the constructor and unbind form a one-time pair for each holder.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

public class AdapterLicense$LicenseViewHolder_ViewBinding
implements Unbinder {
    public AdapterLicense$LicenseViewHolder target;

    public AdapterLicense$LicenseViewHolder_ViewBinding(AdapterLicense$LicenseViewHolder adapterLicense$LicenseViewHolder, View view) {
        this.target = adapterLicense$LicenseViewHolder;
        // The holder's field is assigned directly from this class, so it cannot be private.
        adapterLicense$LicenseViewHolder.tvLicense = (TextView)ButterKnifeUtils.findRequiredViewAsType(view, 2131363508, "field 'tvLicense'", TextView.class);
    }

    @Override
    public final void unbind() {
        AdapterLicense$LicenseViewHolder adapterLicense$LicenseViewHolder = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (adapterLicense$LicenseViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        adapterLicense$LicenseViewHolder.tvLicense = null;
    }
}
