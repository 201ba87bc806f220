package app.editor.stickers;

import android.view.MotionEvent;
import android.view.View;

import com.belroto.photoeditor.activities.AvnEditorActivity;

// Touch listener for the editor; the mode selects which touch behaviour runs.
public final class EditorTouchListener implements View.OnTouchListener {

    public final int mode;
    /**
     * This is an AvnEditorActivity for mode 0. A mismatch throws ClassCastException on the first
     * touch; other modes do nothing.
     */
    public final Object target;

    public EditorTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent ev) {
        Object target = this.target;
        switch (mode) {
            case 0: {
                // Hide the GL preview while pressed and show it again on release
                AvnEditorActivity activity = (AvnEditorActivity) target;
                int action = ev.getAction();
                boolean consumed = true;
                // 0 is ACTION_DOWN and 1 is ACTION_UP. Down hides the GL view and is consumed, up
                // restores it and returns false, and moves are consumed.
                if (action != 0) {
                    if (action == 1 || action == MotionEvent.ACTION_CANCEL) {
                        activity.photoView.getGLSurfaceView().setAlpha(1.0f);
                        consumed = false;
                    }
                } else {
                    activity.photoView.getGLSurfaceView().setAlpha(0.0f);
                }
                return consumed;
            }
            default:
                return false;
        }
    }
}
