/*
 * Ticks about once a second for up to 21 seconds and raises the loader's progress bar from the
 * layout's shared tickCount; onFinish does nothing.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.widget.ProgressBar;

import com.belroto.photoeditor.layout.MotionLayout;

public final class ProgressCountdownTimer extends CountDownTimer {

  public final LoaderLayoutListener owner;

  public ProgressCountdownTimer(LoaderLayoutListener owner) {
    super(21000, 1000);
    this.owner = owner;
  }

  @Override
  public final void onTick(long millisUntilFinished) {
    ((MotionLayout) owner.target).tickCount++;
    // Progress is tickCount times 5 while it is at most 90. Tick 18 gives 90, tick 19 gives 95,
    // and updates stop after that.
    if (((ProgressBar) owner.view).getProgress() <= 90) {
      ((ProgressBar) owner.view).setProgress(((MotionLayout) owner.target).tickCount * 5);
    }
  }

  @Override
  public final void onFinish() {

  }
}
