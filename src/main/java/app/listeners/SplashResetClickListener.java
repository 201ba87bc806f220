package app.listeners;

import android.view.View;

import com.belroto.photoeditor.layout.SplashLayout;

public final class SplashResetClickListener implements View.OnClickListener {
  @Override
  public void onClick(View v) {
    // Base scale is reset to 1 first, so scale becomes progress plus 10. For example, progress 0
    // gives 10.
    SplashLayout.splashView.baseScale = 1f;
    SplashLayout.splashView.scale = (SplashLayout.radiusSeekBar.getProgress() + 10) / SplashLayout.splashView.baseScale;
    SplashLayout.splashView.updateMatrix();
    SplashLayout.splashView.invalidateView();
  }
}
