/*
 * Sends each click to the ArtLayout's onBackPressed, so the button behaves like the system back
 * key.
 */
package app.listeners;

import android.view.View;

import com.belroto.photoeditor.layout.ArtLayout;

public final class ArtBackClickListener implements View.OnClickListener {

  public final ArtLayout layout;

  public ArtBackClickListener(ArtLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onClick(View v) {
    layout.onBackPressed();
  }
}
