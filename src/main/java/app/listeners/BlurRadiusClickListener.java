/*
 * Resets the blur scale to 1, so the radius ratio becomes the seek bar's progress plus 10;
 * progress 15 gives 25. The view and the shape overlay both receive this value.
 */
package app.listeners;

import android.view.View;

import com.belroto.photoeditor.layout.BlurLayout;

public final class BlurRadiusClickListener implements View.OnClickListener {

  @Override
  public void onClick(View v) {
    BlurLayout.blurView.currentScale = 1f;
    BlurLayout.blurView.shapeRadiusRatio = (BlurLayout.radiusSeekBar.getProgress() + 10) / BlurLayout.blurView.currentScale;
    BlurLayout.shapeView.setShapeRadiusRatio((BlurLayout.radiusSeekBar.getProgress() + 10) / BlurLayout.blurView.currentScale);
    BlurLayout.blurView.updateMatrix();
    BlurLayout.blurView.refresh();
  }
}
