/*
 * Switches the blur editor to its light theme. The icons and labels take the dark listener's two
 * color resources in reverse, lightThemeActive becomes true, and the shared static blurView gets
 * mode 0 and the light theme.
 */
package app.listeners;

import android.view.View;

import com.belroto.photoeditor.layout.BlurLayout;
import androidx.core.content.ContextCompat;

public final class BlurLightThemeClickListener implements View.OnClickListener {

  public final BlurLayout layout;

  public BlurLightThemeClickListener(BlurLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onClick(View v) {

    layout.lightIcon.setColorFilter(ContextCompat.getColor(layout, 2131100313));
    layout.darkIcon.setColorFilter(ContextCompat.getColor(layout, 2131100602));
    layout.lightLabel.setTextColor(ContextCompat.getColor(layout, 2131100313));
    layout.darkLabel.setTextColor(ContextCompat.getColor(layout, 2131100602));
    layout.lightThemeActive = true;
    BlurLayout.blurView.mode = 0;
    BlurLayout.blurView.theme = BlurLayout.lightTheme;
    // Copies the current transform into matrixValues before applyMode, so the mode is applied to
    // the present matrix state.
    BlurLayout.blurView.transformMatrix.getValues(BlurLayout.blurView.matrixValues);
    BlurLayout.blurView.applyMode();
  }
}
