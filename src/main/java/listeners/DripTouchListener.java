/*
 * Drags the touched view: each move adds the finger's travel since the previous event to its
 * translation.
 */
package listeners;

import android.view.MotionEvent;
import android.view.View;

import com.belroto.photoeditor.layout.DripLayout;

/** Drags the drip screen's background behind the subject. */
public final class DripTouchListener implements View.OnTouchListener {
    public final DripLayout layout;
    private float lastX;
    private float lastY;

    public DripTouchListener(DripLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
            view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
        }
        // Raw screen coordinates stay stable while the view slides; saving them on every event,
        // DOWN included, makes the first move start from where the finger landed.
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
