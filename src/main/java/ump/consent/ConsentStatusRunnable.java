package ump.consent;

import ump.ConsentDismissListener;
import ump.ConsentError;

/**
 * Tells [listener] why the privacy options form was not shown: 0 no consent information, 1 no
 * form loaded yet, 2 the form is not required, 3 the loaded form is gone.
 */
public final class ConsentStatusRunnable implements Runnable {
    public final ConsentDismissListener listener;
    public final int code;

    public ConsentStatusRunnable(ConsentDismissListener listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public void run() {
        String message;
        switch (code) {
            case 0:
                message = "No consent information.";
                break;
            case 1:
                message = "No form has been loaded.";
                break;
            case 2:
                message = "Privacy options form is not required.";
                break;
            default:
                message = "The loaded form is no longer available.";
        }
        listener.onDismissed(new ConsentError(code, message));
    }
}
