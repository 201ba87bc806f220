/*
 * Each click starts a new BackgroundTask on the WingLayout with code 11. Execute gets an empty
 * String array, so the task receives no string arguments.
 */
package app.listeners;

import android.view.View;

import com.belroto.photoeditor.layout.WingLayout;
import app.colorpicker.BackgroundTask;

public final class WingFetchClickListener implements View.OnClickListener {
  public final WingLayout layout;

  public WingFetchClickListener(WingLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onClick(View v) {
    (new BackgroundTask(layout, 11)).execute(new String[0]);
  }
}
