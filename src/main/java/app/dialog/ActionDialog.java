package app.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog that app.gallery.DialogClickListener cancels in its mode 1; the first commit does
 * not hold it. It is a plain dialog: cancel is the only member called.
 */
public class ActionDialog extends Dialog {

    public ActionDialog(Context context) {
        super(context);
    }
}
