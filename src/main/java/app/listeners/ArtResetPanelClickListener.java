/*
 * Makes the third of three tabs the only active one. It passes both of the layout's images to
 * ExifRotator.rotate with the same argument 2 and leaves the panels' visibility unchanged.
 */
package app.listeners;

import android.view.View;

import com.belroto.photoeditor.layout.ArtLayout;
import app.util.ExifRotator;

public final class ArtResetPanelClickListener implements View.OnClickListener  {
  public final ArtLayout layout;

  public ArtResetPanelClickListener(ArtLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onClick(View v) {
    layout.deactivateTab(layout.tabOneIcon, layout.tabOneLabel);
    layout.deactivateTab(layout.tabTwoIcon, layout.tabTwoLabel);
    layout.activateTab(layout.tabThreeIcon, layout.tabThreeLabel);
    ExifRotator.rotate(layout.firstImage, 2);
    ExifRotator.rotate(layout.secondImage, 2);
  }
}
