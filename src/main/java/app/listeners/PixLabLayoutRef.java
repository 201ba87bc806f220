package app.listeners;

import com.belroto.photoeditor.layout.PixLabLayout;
import app.input.TaskRunnable;

/**
 * Runnable whose action is fixed by the mode given at construction: 0 posts the pending refresh
 * (TaskRunnable kind 10) to the layout's handler, any other mode refreshes at once.
 */
public final class PixLabLayoutRef implements Runnable {
  public final int mode;
  public final PixLabLayout layout;

  public PixLabLayoutRef(PixLabLayout layout, int mode) {
    this.mode = mode;
    this.layout = layout;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0: {
        layout.handler.post(new TaskRunnable(this, 10));
        break;
      }
      default:
        PixLabLayout.refresh(layout);
    }
  }
}
