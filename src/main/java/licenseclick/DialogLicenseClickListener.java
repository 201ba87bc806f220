/*
 * A debounced ButterKnife click: the base class filters repeated taps and calls doClick, which
 * asks the dialog to close itself whichever close view was tapped.
 */
package licenseclick;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.dialog.DialogLicense;

/** The licence dialog's two close views (0 and 1); both close it. */
public final class DialogLicenseClickListener extends DebouncingOnClickListener {
    public final DialogLicense dialog;
    public final int index;

    public DialogLicenseClickListener(DialogLicense dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickClose();
    }
}
