/*
 * Ignores every click; attaching it makes a view clickable without any action.
 */
package app.listeners;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener  {
  @Override
  public void onClick(View v) {
  }
}
