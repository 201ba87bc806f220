/*
 * Forwards each click to the BlurLayout's discardChanges, the counterpart of the listener that
 * calls applyChanges.
 */
package app.listeners;

import android.view.View;

import com.belroto.photoeditor.layout.BlurLayout;

public final class BlurCancelClickListener implements View.OnClickListener {

  public final BlurLayout layout;

  public BlurCancelClickListener(BlurLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onClick(View v) {
    layout.discardChanges();
  }
}
