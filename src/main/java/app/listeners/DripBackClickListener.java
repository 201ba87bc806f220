/*
 * Sends each click to the DripLayout's onBackPressed, so the button behaves like the system back
 * key.
 */
package app.listeners;

import android.view.View;

import com.belroto.photoeditor.layout.DripLayout;

public final class DripBackClickListener implements View.OnClickListener {

  public final DripLayout layout;

  public DripBackClickListener(DripLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onClick(View v) {
    layout.onBackPressed();
  }
}
