/*
 * Connects DialogLicense to its inflated view, and unbind undoes all of it. The constructor
 * assigns the list and three text views to the dialog's fields and attaches click listeners to two
 * close views. The two listener views are kept in fields so unbind can detach them. unbind must
 * run at most once, and only after construction has finished.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import licenseclick.DialogLicenseClickListener;

public class DialogLicense_ViewBinding
implements Unbinder {
    public DialogLicense target;
    public View closeButtonPrimary;
    public View closeButtonSecondary;

    public DialogLicense_ViewBinding(final DialogLicense dialogLicense, View view) {
        this.target = dialogLicense;
        dialogLicense.rvLicense = (RecyclerView)ButterKnifeUtils.findRequiredViewAsType(view, 2131363156, "field 'rvLicense'", RecyclerView.class);
        dialogLicense.tvNameTrack = (TextView)ButterKnifeUtils.castView((View)ButterKnifeUtils.findRequiredView((View)view, (int)2131363517, (String)"field 'tvNameTrack'"), (int)2131363517, (String)"field 'tvNameTrack'", TextView.class);
        dialogLicense.tvAuthor = (TextView)ButterKnifeUtils.castView((View)ButterKnifeUtils.findRequiredView((View)view, (int)2131363483, (String)"field 'tvAuthor'"), (int)2131363483, (String)"field 'tvAuthor'", TextView.class);
        dialogLicense.tvContact = (TextView)ButterKnifeUtils.castView((View)ButterKnifeUtils.findRequiredView((View)view, (int)2131363489, (String)"field 'tvContact'"), (int)2131363489, (String)"field 'tvContact'", TextView.class);
        this.closeButtonPrimary = ButterKnifeUtils.findRequiredView(view, 2131362003, "method 'onClickClose'");
        // Each close view gets its own DialogLicenseClickListener carrying the dialog and a
        // distinct index, 0 here and 1 for the second view.
        this.closeButtonPrimary.setOnClickListener(new DialogLicenseClickListener(dialogLicense, 0));
        this.closeButtonSecondary = ButterKnifeUtils.findRequiredView(view, 2131362016, "method 'onClickClose'");
        this.closeButtonSecondary.setOnClickListener(new DialogLicenseClickListener(dialogLicense, 1));
    }

    @Override
    public final void unbind() {
        DialogLicense dialogLicense = this.target;
        if (dialogLicense == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;
        dialogLicense.rvLicense = null;
        dialogLicense.tvNameTrack = null;
        dialogLicense.tvAuthor = null;
        dialogLicense.tvContact = null;
        // The listener is removed before the field is nulled. Reversing these two lines would
        // throw NullPointerException, and skipping the removal would leave the view holding a
        // listener that references the dialog.
        this.closeButtonPrimary.setOnClickListener((View.OnClickListener)null);
        this.closeButtonPrimary = null;
        this.closeButtonSecondary.setOnClickListener((View.OnClickListener)null);
        this.closeButtonSecondary = null;
    }
}
