/*
 * Selects the first of two drip options. Option one is marked selected and its icon is tinted by
 * MULTIPLY with one color resource. Option two is deselected and tinted with the other resource,
 * and only panel one stays visible.
 */
package app.listeners;

import android.graphics.PorterDuff;
import android.view.View;

import com.belroto.photoeditor.layout.DripLayout;
import androidx.core.content.ContextCompat;

public final class DripSelectOneClickListener implements View.OnClickListener  {

  public final DripLayout layout;

  public DripSelectOneClickListener(DripLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onClick(View v) {
    layout.optionOne.setSelected(true);
    layout.optionOneIcon.setColorFilter(ContextCompat.getColor(layout, 2131099752), PorterDuff.Mode.MULTIPLY);
    layout.optionTwo.setSelected(false);
    layout.optionTwoIcon.setColorFilter(ContextCompat.getColor(layout, 2131100602), PorterDuff.Mode.MULTIPLY);
    layout.panelOne.setVisibility(View.VISIBLE);
    layout.panelTwo.setVisibility(View.GONE);
  }
}
