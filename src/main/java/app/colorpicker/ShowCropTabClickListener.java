/*
 * Switches an EditorPanel to its crop tab: the crop options are shown and the ratio options
 * hidden. The two tab titles swap colors and only the crop indicator is visible.
 */
package app.colorpicker;

import android.view.View;

public final class ShowCropTabClickListener implements View.OnClickListener {
    public final EditorPanel fragment;

    public ShowCropTabClickListener(EditorPanel fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        EditorPanel panel = this.fragment;
        panel.cropOptions.setVisibility(View.VISIBLE);
        panel.ratioOptions.setVisibility(View.GONE);
        panel.cropTabTitle.setTextColor(panel.getResources().getColor(2131100602));
        panel.ratioTabTitle.setTextColor(panel.getResources().getColor(2131099863));
        panel.cropTabIndicator.setVisibility(View.VISIBLE);
        // INVISIBLE, unlike GONE, keeps the indicator's space in the layout, so the tab row does
        // not shift.
        panel.ratioTabIndicator.setVisibility(View.INVISIBLE);
    }
}
