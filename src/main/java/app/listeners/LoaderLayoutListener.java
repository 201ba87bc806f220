/*
 * Waits for the MotionLayout's zoom view to be laid out and then unregisters itself. On the first
 * pass only, it shows the source bitmap with the zoom view's image matrix and reveals the progress
 * bar. It also starts a ProgressCountdownTimer that advances the bar and launches a LoadTask.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;

import com.belroto.photoeditor.layout.MotionLayout;
import app.loading.LoadTask;
import app.editimg.listeners.MenuItemClickListener;

/**
 * The mode is fixed by the constructor. Mode 0 sets up a MotionLayout and starts loading.
 */
public final class LoaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  public final int mode;

  public final View view;

  /**
   * Declared as KeyEvent.Callback but cast to MotionLayout everywhere, which holds because the
   * only constructor stores a MotionLayout.
   */
  public final KeyEvent.Callback target;

  public LoaderLayoutListener(MotionLayout target, ProgressBar view) {
    this.mode = 0;
    this.target = target;
    this.view = view;
  }

  @Override
  public final void onGlobalLayout() {
    switch (mode) {
      case 0: {
        ((MotionLayout) target).zoomView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // only the first layout pass sets up the images and starts loading
        if (((MotionLayout) target).initCount == 0) {
          Bitmap source = MotionLayout.sourceBitmap;
          ((MotionLayout) target).scaledBitmap = Bitmap.createScaledBitmap(source, source.getWidth(), MotionLayout.sourceBitmap.getHeight(), true);
          ((MotionLayout) target).displayView.setImageBitmap(((MotionLayout) target).scaledBitmap);
          Matrix matrix = ((MotionLayout) target).displayMatrix = ((MotionLayout) target).zoomView.getImageViewMatrix();
          ((MotionLayout) target).initCount++;
          ((MotionLayout) target).displayView.setImageMatrix(matrix);
          // Set only on the first pass. It refers to the same Matrix object as displayMatrix, not
          // a copy.
          if (((MotionLayout) target).baseMatrix == null) {
            ((MotionLayout) target).baseMatrix = ((MotionLayout) target).displayMatrix;
          }
          ((ProgressBar) view).setVisibility(View.VISIBLE);
          (new ProgressCountdownTimer(this)).start();
          // The callback, layout and progress bar are all assigned before execute, so the task has
          // each of them when it runs.
          MenuItemClickListener listener = new MenuItemClickListener(this, 19);
          LoadTask loadTask = new LoadTask();
          loadTask.listener = listener;
          loadTask.layout = ((MotionLayout) target);
          loadTask.progressView = ((ProgressBar) view);
          loadTask.execute(new Void[0]);
        }
        break;
      }
    }
  }

}
