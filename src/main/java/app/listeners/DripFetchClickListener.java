/*
 * Each click starts a new BackgroundTask on the DripLayout with code 8. Execute gets an empty
 * String array, so the task receives no string arguments.
 */
package app.listeners;

import android.view.View;

import com.belroto.photoeditor.layout.DripLayout;
import app.colorpicker.BackgroundTask;

public final class DripFetchClickListener implements View.OnClickListener {
  public final DripLayout layout;

  public DripFetchClickListener(DripLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onClick(View v) {
    (new BackgroundTask(layout, 8)).execute(new String[0]);
  }
}
