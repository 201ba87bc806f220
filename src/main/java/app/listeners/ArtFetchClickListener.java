/*
 * Each click starts a new BackgroundTask on the ArtLayout with code 6. Execute gets an empty
 * String array, so the task receives no string arguments.
 */
package app.listeners;

import android.view.View;

import com.belroto.photoeditor.layout.ArtLayout;
import app.colorpicker.BackgroundTask;

public final class ArtFetchClickListener implements View.OnClickListener {
  public final ArtLayout layout;

  public ArtFetchClickListener(ArtLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onClick(View v) {
    (new BackgroundTask(layout, 6)).execute(new String[0]);
  }
}
