/*
 * Switches an EditorPanel to its ratio tab. It sets the opposite of every state
 * ShowCropTabClickListener sets: the ratio options are shown, the crop options hidden, the title
 * colors swapped and only the ratio indicator visible.
 */
package app.colorpicker;

import android.view.View;

public final class ShowRatioTabClickListener implements View.OnClickListener {
    public final EditorPanel fragment;

    public ShowRatioTabClickListener(EditorPanel fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        EditorPanel panel = this.fragment;
        panel.cropOptions.setVisibility(View.GONE);
        panel.cropTabTitle.setTextColor(panel.getResources().getColor(2131099863));
        panel.ratioTabTitle.setTextColor(panel.getResources().getColor(2131100602));
        panel.ratioOptions.setVisibility(View.VISIBLE);
        panel.cropTabIndicator.setVisibility(View.INVISIBLE);
        // The crop indicator becomes INVISIBLE, not GONE, so both indicators keep their place in
        // the layout.
        panel.ratioTabIndicator.setVisibility(View.VISIBLE);
    }
}
