/*
 * Does nothing on click, the same behavior as EmptyClickListener.
 */
package app.listeners;

import android.view.View;

public final class IdleClickListener implements View.OnClickListener {

  @Override
  public void onClick(View v) {

  }
}
