package app.fontpicker;

import android.view.View;

/**
 * Holds a fragment reference that is set once in the constructor and never reassigned.
 */
public final class StubClickListener implements View.OnClickListener {
   public final FontPickerFragment target;

   public StubClickListener(FontPickerFragment target) {
      this.target = target;
   }

   // Only checks the target for null; the click has no other effect.
   @Override
   public final void onClick(View v) {
      this.target.getClass();
   }
}
