/*
 * Forwards each click to the BlurLayout's applyChanges; all of the work happens in that method.
 */
package app.listeners;

import android.view.View;

import com.belroto.photoeditor.layout.BlurLayout;

public final class BlurApplyClickListener implements View.OnClickListener {

  public final BlurLayout layout;

  public BlurApplyClickListener(BlurLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onClick(View v) {
    layout.applyChanges();
  }
}
