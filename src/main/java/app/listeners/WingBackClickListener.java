/*
 * Sends each click to the WingLayout's onBackPressed, so the button behaves like the system back
 * key.
 */
package app.listeners;

import android.view.View;

import com.belroto.photoeditor.layout.WingLayout;

public final class WingBackClickListener implements View.OnClickListener {

  public final WingLayout layout;

  public WingBackClickListener(WingLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onClick(View v) {
    layout.onBackPressed();
  }
}
