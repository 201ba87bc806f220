/*
 * Selects the second of two drip options. Option two is marked selected and its icon is tinted by
 * MULTIPLY with one color resource. Option one is deselected and tinted with the other resource,
 * and only panel two stays visible.
 */
package app.listeners;

import android.graphics.PorterDuff;
import android.view.View;

import com.belroto.photoeditor.layout.DripLayout;
import androidx.core.content.ContextCompat;

public final class DripSelectTwoClickListener implements View.OnClickListener  {

  public final DripLayout layout;

  public DripSelectTwoClickListener(DripLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onClick(View v) {
    layout.optionOne.setSelected(false);
    layout.optionOneIcon.setColorFilter(ContextCompat.getColor(layout, 2131100602), PorterDuff.Mode.MULTIPLY);
    layout.optionTwo.setSelected(true);
    layout.optionTwoIcon.setColorFilter(ContextCompat.getColor(layout, 2131099752), PorterDuff.Mode.MULTIPLY);
    layout.panelOne.setVisibility(View.GONE);
    layout.panelTwo.setVisibility(View.VISIBLE);
  }
}
