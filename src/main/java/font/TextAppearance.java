/*
 * Turns a text appearance style resource into TextPaint settings and a typeface, loading a font
 * resource at once when it is ready or otherwise in the background. The constructor copies the
 * style's attributes into fields; ensureTypeface, loadTypeface and loadTypefaceAsync fill
 * typeface, and fontLoadDone records that loading has ended so later calls reuse the result.
 * applyToPaint and applyTypefaceToPaint push the result onto a paint, and when the font must load
 * asynchronously, AppearanceCallback stores it here and a PaintCallback reapplies it to that
 * paint.
 */
package font;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import com.google.android.gms.internal.measurement.f1;
import com.google.android.gms.internal.measurement.k1_2;

import res.FontLoadCallback;
import res.FontResources;

public final class TextAppearance {
   public final ColorStateList shadowColor;
   public final float shadowDx;
   public final float shadowDy;
   public final float shadowRadius;
   public float textSize;
   public final ColorStateList textColor;
   public final String fontFamilyName;
   public final int fontFamily;
   public final int fontResId;
   public final int textStyle;
   /**
    * Set once a load attempt has ended, by success or by failure; from then on loadTypeface
    * returns the cached typeface without touching the resource.
    */
   public boolean fontLoadDone = false;
   /**
    * Starts null; every path that fills it here or in AppearanceCallback restyles the result with
    * textStyle.
    */
   public Typeface typeface;
   public final boolean hasLetterSpacing;
   public final float letterSpacing;

   /**
    * Reads attributes by index from the TEXT_APPEARANCE styleable, then letter spacing from a
    * second styleable; each TypedArray is recycled as soon as it is read. Missing values default
    * to size 0, style 0, family 1 and zero shadow offsets and radius.
    */
   public TextAppearance(Context context, int textAppearanceId) {
      TypedArray ta = context.obtainStyledAttributes(textAppearanceId, styles.Styleable.TEXT_APPEARANCE);
      this.textSize = ta.getDimension(0, 0.0F);
      this.textColor = f1.h(context, ta, 3);
      f1.h(context, ta, 4);
      f1.h(context, ta, 5);
      this.textStyle = ta.getInt(2, 0);
      this.fontFamily = ta.getInt(1, 1);
      // Index 12 takes precedence over index 10 when present; the chosen index supplies both the
      // resource id and the family name string.
      int fontFamilyId = ta.hasValue(12) ? 12 : 10;
      this.fontResId = ta.getResourceId(fontFamilyId, 0);
      this.fontFamilyName = ta.getString(fontFamilyId);
      ta.getBoolean(14, false);
      this.shadowColor = f1.h(context, ta, 6);
      this.shadowDx = ta.getFloat(7, 0.0F);
      this.shadowDy = ta.getFloat(8, 0.0F);
      this.shadowRadius = ta.getFloat(9, 0.0F);
      ta.recycle();
      TypedArray additionalAttributes = context.obtainStyledAttributes(textAppearanceId, styles.Styleable.LETTER_SPACING);
      // Keeps an absent attribute apart from an explicit 0, so applyTypefaceStyle only overrides
      // the paint's spacing when the style sets it.
      this.hasLetterSpacing = additionalAttributes.hasValue(0);
      this.letterSpacing = additionalAttributes.getFloat(0, 0.0F);
      additionalAttributes.recycle();
   }

   /**
    * Fills typeface only while it is null: first from the family name, then from the fontFamily
    * code, each restyled with textStyle. Example: no name, fontFamily 2, textStyle 1 gives
    * Typeface.create(SERIF, 1), a bold serif; an unknown code such as 0 falls back to DEFAULT.
    */
   public final void ensureTypeface() {
      if (this.typeface == null && this.fontFamilyName != null) {
         this.typeface = Typeface.create(this.fontFamilyName, this.textStyle);
      }

      // Reached when there is no family name or creating from it gave null.
      if (this.typeface == null) {
         switch (this.fontFamily) {
            case 2:
               this.typeface = Typeface.SERIF;
               break;
            case 3:
               this.typeface = Typeface.MONOSPACE;
               break;
            case 1:
               this.typeface = Typeface.SANS_SERIF;
               break;
            default:
               this.typeface = Typeface.DEFAULT;
         }

         this.typeface = Typeface.create(this.typeface, this.textStyle);
      }
   }

   /**
    * Returns the cached typeface once fontLoadDone is set. Otherwise it tries the font resource
    * (skipped in a restricted context), lets ensureTypeface fill any gap, and marks loading done
    * whatever happened, so later calls never retry.
    */
   public final Typeface loadTypeface(Context context) {
      if (fontLoadDone) {
         return typeface;
      } else {
         if (!context.isRestricted()) {
            try {
               this.typeface = FontResources.getFont(context, fontResId);
               // A null result leaves typeface null, so ensureTypeface below supplies one.
               if (typeface != null) {
                  typeface = Typeface.create(typeface, textStyle);
               }
            } catch (UnsupportedOperationException unsupported) {
               // Falls back to the family name or a default typeface below.
            } catch (Resources.NotFoundException notFound) {
               // Falls back to the family name or a default typeface below.
            } catch (Exception e) {
               // Any other failure is logged with the family name and falls back the same way.
               Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);
            }
         }

         // Keeps a successfully loaded font and only fills in when nothing loaded; done is set
         // even after an exception.
         this.ensureTypeface();
         this.fontLoadDone = true;
         return typeface;
      }
   }

   /**
    * Delivers a typeface to fontCallback: at once through C when the outcome is already settled,
    * otherwise by starting a resource load whose AppearanceCallback reports later; load exceptions
    * end in B with a code.
    */
   public final void loadTypefaceAsync(final Context context, k1_2 fontCallback) {
      // When the probe yields a typeface, loadTypeface finishes synchronously and sets
      // fontLoadDone; otherwise ensureTypeface provides a placeholder until the load reports.
      if (this.isFontResourceAvailable(context)) {
         this.loadTypeface(context);
      } else {
         this.ensureTypeface();
      }

      // With no font resource there is nothing to wait for, so the current typeface is final.
      // Example: fontResId 0 leads straight to C with ensureTypeface's result and true.
      if (this.fontResId == 0) {
         this.fontLoadDone = true;
      }

      if (this.fontLoadDone) {
         fontCallback.C(this.typeface, true);
      } else {
         try {
            FontLoadCallback callbackWrapper = new AppearanceCallback(this, fontCallback);
            int fontResId = this.fontResId;
            // A restricted context does not load; it hands code -4 to the wrapper's notifyFailure.
            if (context.isRestricted()) {
               callbackWrapper.notifyFailure(-4);
            } else {
               FontResources.loadFont(context, fontResId, new TypedValue(), 0, callbackWrapper, false, false);
            }
         } catch (Resources.NotFoundException notFoundException) {
            // A missing resource is marked done and reported with code 1; any other exception is
            // logged and reported with -3.
            this.fontLoadDone = true;
            fontCallback.B(1);
         } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            this.fontLoadDone = true;
            fontCallback.B(-3);
         }

      }
   }

   /**
    * Probes the resource with no callback and true as the last flag, answering whether a typeface
    * came back; a zero id or a restricted context answers false without probing.
    */
   public final boolean isFontResourceAvailable(Context context) {
      Typeface typeface = null;
      if (this.fontResId != 0 && !context.isRestricted()) {
         typeface = FontResources.loadFont(context, fontResId, new TypedValue(), 0, null, false, true);
      }

      return typeface != null;
   }

   /**
    * Applies the typeface, then the text color and the shadow; both colors are chosen for the
    * paint's drawableState, each falling back to its list's default color.
    */
   public final void applyToPaint(Context context, TextPaint textPaint, k1_2 originalCallback) {
      this.applyTypefaceToPaint(context, textPaint, originalCallback);
      int textColor;
      if (this.textColor != null) {
         textColor = this.textColor.getColorForState(textPaint.drawableState, this.textColor.getDefaultColor());
      } else {
         textColor = -16777216;
      }

      textPaint.setColor(textColor);
      float shadowRadius = this.shadowRadius;
      float shadowDx = this.shadowDx;
      float shadowDy = this.shadowDy;
      int shadowColor;
      if (this.shadowColor != null) {
         shadowColor = this.shadowColor.getColorForState(textPaint.drawableState, this.shadowColor.getDefaultColor());
      } else {
         // Without a shadow color list, color 0 is passed with the stored radius and offsets.
         shadowColor = 0;
      }

      textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
   }

   /**
    * Styles the paint right away: with the loaded font when the probe succeeds, else with the
    * ensureTypeface fallback, then starts a load whose PaintCallback reapplies the real font to
    * this paint and forwards to fontCallback. With fontResId 0 the load answers at once, so the
    * paint is styled twice with the same typeface.
    */
   public final void applyTypefaceToPaint(Context context, TextPaint textPaint, k1_2 fontCallback) {
      if (this.isFontResourceAvailable(context)) {
         Typeface typeface = this.loadTypeface(context);
         this.applyTypefaceStyle(context, textPaint, typeface);
      } else {
         this.ensureTypeface();
         this.applyTypefaceStyle(context, textPaint, this.typeface);
         this.loadTypefaceAsync(context, new PaintCallback(this, context, textPaint, fontCallback));
      }
   }

   public final void applyTypefaceStyle(Context context, TextPaint textPaint, Typeface typeface) {
      // A non-null result for the current configuration replaces the given typeface.
      Typeface typefaceForVariant = util.ExifRotator.adjustForConfiguration(context.getResources().getConfiguration(), typeface);
      if (typefaceForVariant != null) {
         typeface = typefaceForVariant;
      }

      textPaint.setTypeface(typeface);
      int typefaceStyle = typeface.getStyle();
      // Style bits requested but not provided by the typeface are faked on the paint.
      int intrinsicStyle = this.textStyle & ~typefaceStyle;
      // Bit 1 is bold and bit 2 italic, as in Typeface. Example: textStyle 3 with a typeface whose
      // style is 1 leaves 2, so fake bold is off and a skew of -0.25 fakes the italic.
      textPaint.setFakeBoldText((intrinsicStyle & 1) != 0);
      textPaint.setTextSkewX((intrinsicStyle & 2) != 0 ? -0.25F : 0.0F);
      textPaint.setTextSize(this.textSize);
      if (this.hasLetterSpacing)
         textPaint.setLetterSpacing(this.letterSpacing);

   }
}
