/*
 * Resets the shared blurView and sets its scale back to 1. It then rebuilds the matrix, refreshes
 * and invalidates so the view redraws.
 */
package app.listeners;

import android.view.View;

import com.belroto.photoeditor.layout.BlurLayout;

public final class BlurResetClickListener implements View.OnClickListener  {

  @Override
  public void onClick(View v) {
    BlurLayout.blurView.reset();
    BlurLayout.blurView.currentScale = 1f;
    BlurLayout.blurView.updateMatrix();
    BlurLayout.blurView.refresh();
    BlurLayout.blurView.invalidate();
  }
}
