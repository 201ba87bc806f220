/*
 * Sets the shared blurView's mode to 1; both theme listeners set mode 0.
 */
package app.listeners;

import android.view.View;

import com.belroto.photoeditor.layout.BlurLayout;

public final class BlurSelectClickListener implements View.OnClickListener  {

  @Override
  public void onClick(View v) {
    BlurLayout.blurView.mode = 1;
  }
}
