/*
 * Carries a font resource load result back to a TextAppearance and then to the caller's callback.
 * On success it stores the font restyled with the appearance's textStyle; on failure it keeps the
 * current typeface. In both cases it marks loading finished before forwarding.
 */
package font;

import android.graphics.Typeface;

import com.google.android.gms.internal.measurement.k1_2;
import res.FontLoadCallback;

public final class AppearanceCallback extends FontLoadCallback {
   public final TextAppearance appearance;
   public final k1_2 callback;

   public AppearanceCallback(TextAppearance textAppearance, k1_2 fontCallback) {
      this.appearance = textAppearance;
      this.callback = fontCallback;
   }

   @Override
   public final void onFailed(int reason) {
      // Set before forwarding, so a later loadTypeface call returns the cached typeface instead of
      // retrying the resource.
      this.appearance.fontLoadDone = true;
      this.callback.B(reason);
   }

   @Override
   public final void onLoaded(Typeface font) {
      TextAppearance appearance = this.appearance;
      appearance.typeface = Typeface.create(font, appearance.textStyle);
      appearance.fontLoadDone = true;
      this.callback.C(appearance.typeface, false);
   }
}
