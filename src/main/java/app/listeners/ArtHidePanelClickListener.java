/*
 * Makes the second of three tabs the only active one. It then hides the expanded panel with GONE,
 * which also frees its layout space, and shows the collapsed panel.
 */
package app.listeners;

import android.view.View;

import com.belroto.photoeditor.layout.ArtLayout;

public final class ArtHidePanelClickListener implements View.OnClickListener {

  public final ArtLayout layout;

  public ArtHidePanelClickListener(ArtLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onClick(View v) {
    layout.deactivateTab(layout.tabOneIcon, layout.tabOneLabel);
    layout.activateTab(layout.tabTwoIcon, layout.tabTwoLabel);
    layout.deactivateTab(layout.tabThreeIcon, layout.tabThreeLabel);
    layout.expandedPanel.setVisibility(View.GONE);
    layout.collapsedPanel.setVisibility(View.VISIBLE);
  }
}
