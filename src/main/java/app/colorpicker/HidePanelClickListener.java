/*
 * Click handler that hides its CropPanel: each click calls dismissInternal with both arguments
 * false.
 */
package app.colorpicker;

import android.view.View;

// 클릭 리스너
public final class HidePanelClickListener implements View.OnClickListener {
    public final CropPanel panel;

    public HidePanelClickListener(CropPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.dismissInternal(false, false);
    }
}
