/*
 * Runs one of two actions when a PopupWindow closes, chosen by kind.
 */
package app.colorpicker;

import android.widget.ImageView;
import android.widget.PopupWindow;

import app.popup.PopupController;
import com.belroto.photoeditor.R;

public final class DismissListener implements PopupWindow.OnDismissListener {

    /**
     * For kind 0 the target must be an ImageView, and for any other kind a PopupController; a
     * mismatched pair throws ClassCastException in onDismiss.
     */
    public final int kind;
    public final Object target;

    public DismissListener(Object t, int kind) {
        this.kind = kind;
        this.target = t;
    }

    @Override
    public final void onDismiss() {
        switch (kind) {
            case 0:
                ((ImageView) target).setImageResource(R.drawable.ic_arrowingdown);
                ((ImageView) target).setRotation(0f);
                break;
            default: ((PopupController) target).onPopupDismissed(); break;
        }
    }
}
