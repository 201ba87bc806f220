/*
 * Click handler that forwards each click to the EditorPanel's toggleOverlay method.
 */
package app.colorpicker;

import android.view.View;

public final class ToggleOverlayClickListener2 implements View.OnClickListener {
    public final EditorPanel fragment;

    public ToggleOverlayClickListener2(EditorPanel fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.toggleOverlay();
    }
}
