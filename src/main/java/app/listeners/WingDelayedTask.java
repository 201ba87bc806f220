package app.listeners;

import com.belroto.photoeditor.layout.WingLayout;
import app.input.TaskRunnable;

/**
 * Runnable whose action is fixed by the mode given at construction.
 */
public final class WingDelayedTask implements Runnable  {

  public final int mode;
  public final WingLayout layout;

  public WingDelayedTask(WingLayout layout, int mode) {
    this.mode = mode;
    this.layout = layout;
  }

  @Override
  public final void run() {
    // mode 0 re-posts this task; any other mode runs the layout's static refresh
    switch (mode) {
      case 0: {
        // Posts onto the layout's handler, so the wrapped work runs later and not inside this
        // call.
        layout.handler.post(new TaskRunnable(this, 11));
        break;
      }
      default:
        WingLayout.refresh(layout);
    }
  }
}
