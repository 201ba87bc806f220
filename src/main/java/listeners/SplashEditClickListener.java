/*
 * Toggles the edit tools between VISIBLE and GONE; any state other than VISIBLE, INVISIBLE
 * included, turns them visible, and GONE also frees their layout space.
 */
package listeners;

import android.view.View;

import com.belroto.photoeditor.layout.SplashLayout;

/** Shows or hides the colour splash screen's brush tools. */
public final class SplashEditClickListener implements View.OnClickListener {
    public final SplashLayout layout;

    public SplashEditClickListener(SplashLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.rlEditTools.setVisibility(layout.rlEditTools.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
