/*
 * Passes font load results to the TextHelper held in owner.value, which must be a TextHelper or
 * the cast throws. A failure applies the fallback font given at construction, a success applies
 * the loaded font, and recalculate runs only when updateTypeface returns true. Setting cancelled
 * makes both paths do nothing.
 */
package font;

import android.graphics.Typeface;

import app.network2.MultiTypeHolder;
import com.google.android.gms.internal.measurement.k1_2;
import text.TextHelper;

public final class TypefaceCallbackWrapper extends k1_2 {
   public boolean cancelled = false;
   public final MultiTypeHolder owner;
   public final Typeface typeface;

   public TypefaceCallbackWrapper(MultiTypeHolder owner, Typeface fallbackFont) {
      this.typeface = fallbackFont;
      this.owner = owner;
   }

   @Override
   public final void B(int reason) {
      if (!this.cancelled) {
         TextHelper textHelper = (TextHelper)this.owner.value;
         if (textHelper.updateTypeface(this.typeface)) {
            textHelper.recalculate(false);
         }
      }

   }

   @Override
   public final void C(Typeface font, boolean fontResourcesParsed) {
      if (!this.cancelled) {
         TextHelper textHelper = (TextHelper)this.owner.value;
         if (textHelper.updateTypeface(font)) {
            textHelper.recalculate(false);
         }
      }

   }
}
