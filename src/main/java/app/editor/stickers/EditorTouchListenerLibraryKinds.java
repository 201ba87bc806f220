// Out of the build (see README): the mode of EditorTouchListener that is a copy of a library
// internal (a Material text field's dropdown end icon: rapid-tap timing on release). It reaches into
// private members of that library and nothing in the app constructs this mode; the editor's own
// mode stays in EditorTouchListener.java.
package app.editor.stickers;

import android.view.MotionEvent;
import android.view.View;

import app.input.AnimatorController;

public final class EditorTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    @Override
    public final boolean onTouch(View v, MotionEvent ev) {
        Object target = this.target;
        switch (mode) {
            default: {
                AnimatorController controller = (AnimatorController) target;
                if (ev.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // Flag whether this release follows the previous one within 300 ms
                long elapsed = System.currentTimeMillis() - controller.lastTouchUpTime;
                // A negative gap counts as not rapid. rapidTap is cleared before handleTouchUp
                // only when the gap fails; afterwards it is always set true.
                if (!(elapsed >= 0 && elapsed <= 300L)) {
                    controller.rapidTap = false;
                }
                controller.handleTouchUp();
                controller.rapidTap = true;
                controller.lastTouchUpTime = System.currentTimeMillis();
                return false;
            }
        }
    }
}
