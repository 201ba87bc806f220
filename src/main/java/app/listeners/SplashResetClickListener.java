package app.listeners;

import android.view.View;

import com.belroto.photoeditor.customview.AmoSplashView;
import com.belroto.photoeditor.layout.SplashLayout;

public final class SplashResetClickListener implements View.OnClickListener {
  @Override
  public void onClick(View v) {
    // The zoom is reset to 1 first, so the brush size becomes progress plus 10. For example,
    // progress 0 gives 10.
    SplashLayout.splashEditor.currentScale = 1f;
    AmoSplashView.brushSize = (SplashLayout.radiusSeek.getProgress() + 10) / SplashLayout.splashEditor.currentScale;
    SplashLayout.splashEditor.updateMatrix();
    SplashLayout.splashEditor.invalidate();
  }
}
