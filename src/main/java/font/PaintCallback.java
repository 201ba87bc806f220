/*
 * Wraps another callback so that a font arriving later is also applied to one specific TextPaint:
 * on success it restyles that paint through the TextAppearance and then forwards; failures are
 * forwarded unchanged. TextAppearance.applyTypefaceToPaint creates it when the font is not yet
 * available.
 */
package font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.gms.internal.measurement.k1_2;

public final class PaintCallback extends k1_2 {
   public final TextAppearance appearance;
   public final Context context;
   public final TextPaint paint;
   public final k1_2 originalCallback;

   public PaintCallback(TextAppearance appearance, Context context, TextPaint paint, k1_2 originalCallback) {
      this.appearance = appearance;
      this.context = context;
      this.paint = paint;
      this.originalCallback = originalCallback;
   }

   @Override
   public final void B(int reason) {
      this.originalCallback.B(reason);
   }

   @Override
   public final void C(Typeface font, boolean fontResourcesParsed) {
      // The paint is updated before the wrapped callback runs, so that callback already sees the
      // paint with the new typeface.
      this.appearance.applyTypefaceStyle(this.context, this.paint, font);
      this.originalCallback.C(font, fontResourcesParsed);
   }
}
