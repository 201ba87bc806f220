package app.network;

import android.app.Activity;
import android.app.ProgressDialog;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;

/**
 * Kind 0: the loading dialog a screen shows while an interstitial loads. {@code target} is the
 * screen.
 */
public final class ValueHolder {
    public final Object target;
    public final int kind;
    private ProgressDialog dialog;

    public ValueHolder(Object target) {
        this(target, 0);
    }

    public ValueHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void showDialog() {
        Activity activity = (Activity) target;
        if (activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setCancelable(false);
            dialog.setMessage(activity.getString(R.string.txt_loading));
        }
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
