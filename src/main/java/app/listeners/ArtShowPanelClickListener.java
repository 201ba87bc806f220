/*
 * Makes the first of three tabs the only active one, shows the expanded panel and removes the
 * collapsed one with GONE. These are the hide-panel listener's steps in reverse.
 */
package app.listeners;

import android.view.View;

import com.belroto.photoeditor.layout.ArtLayout;

public final class ArtShowPanelClickListener implements View.OnClickListener  {

  public final ArtLayout layout;

  public ArtShowPanelClickListener(ArtLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onClick(View v) {
    layout.activateTab(layout.tabOneIcon, layout.tabOneLabel);
    layout.deactivateTab(layout.tabTwoIcon, layout.tabTwoLabel);
    layout.deactivateTab(layout.tabThreeIcon, layout.tabThreeLabel);
    layout.expandedPanel.setVisibility(View.VISIBLE);
    layout.collapsedPanel.setVisibility(View.GONE);
  }
}
