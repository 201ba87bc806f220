/*
 * Builds and updates the layered background of a MaterialButton. updateInternalBackground creates
 * three g_2 drawables from the current shape appearance: a surface layer, a main layer tinted with
 * backgroundTint, and a mask. The first two are stacked in a LayerDrawable, inset by the four
 * inset fields, and wrapped with the mask in a RippleDrawable that becomes the button's internal
 * background. getShapeDrawable and getRippleForegroundLayer walk back into that ripple's layers,
 * so updateShapeAppearance, updateTintColors and the stroke setup depend on the layout built
 * there. Fields must hold their values before the background is built.
 */
package app.ui.button;

import L7.j_2;

import Q.Z_2;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.core.graphics.drawable.DrawableCompat;

import app.settings.f_2;
import app.settings.g_2;
import app.settings.k_2;
import app.settings.u_2;

import com.google.android.material.button.MaterialButton;

import java.util.WeakHashMap;

public final class ButtonHelper {
    public boolean checkable;
    public int cornerRadius;
    public int strokeWidth;
    public final MaterialButton button;
    public int height;
    public int insetBottom;
    public int insetTop;
    public int insetLeft;
    public int insetRight;
    public g_2 maskDrawable;
    public RippleDrawable rippleDrawable;
    public k_2 shapeAppearance;
    public PorterDuff.Mode backgroundTintMode;
    /**
     * When set, the surface layer's color comes from j_2.i on the button instead of 0.
     */
    public boolean useThemeTint = false;
    /**
     * When true, updatePadding keeps the current background instead of rebuilding it with the new
     * insets.
     */
    public boolean initialized = false;
    public boolean customized = false;
    public ColorStateList backgroundTint;
    public ColorStateList rippleColor;
    public ColorStateList strokeColor;
    public boolean isFirstCreate = true;

    public ButtonHelper(MaterialButton materialButton, k_2 shapeAppearanceModel) {
        this.button = materialButton;
        this.shapeAppearance = shapeAppearanceModel;
    }

    /**
     * Returns layer 2 when the ripple has more than two layers, layer 1 when it has exactly two,
     * and null for none or one; the ripple built below has content and mask, so index 1 is used.
     */
    public final u_2 getRippleForegroundLayer() {
        LayerDrawable layerDrawable = this.rippleDrawable;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 1) {
            return null;
        }

        return (u_2) (this.rippleDrawable.getNumberOfLayers() > 2
                ? this.rippleDrawable.getDrawable(2)
                : this.rippleDrawable.getDrawable(1));
    }

    /**
     * Unwraps ripple layer 0, the InsetDrawable, to the inner LayerDrawable. Index 0 is the
     * surface layer and index 1 the main layer, matching the order of drawableArr, so surface true
     * picks 0.
     */
    public final g_2 getShapeDrawable(boolean surface) {
        LayerDrawable layerDrawable = this.rippleDrawable;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        return (g_2) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!surface ? 1 : 0);
    }

    public final void updateShapeAppearance(k_2 model) {
        this.shapeAppearance = model;
        // Each getter call walks the layers again; the null checks cover the time before any
        // background has been built.
        if (getShapeDrawable(false) != null) {
            getShapeDrawable(false).setShapeAppearanceModel(model);
        }
        if (getShapeDrawable(true) != null) {
            getShapeDrawable(true).setShapeAppearanceModel(model);
        }
        if (getRippleForegroundLayer() != null) {
            getRippleForegroundLayer().setShapeAppearanceModel(model);
        }
    }

    /**
     * Shifts top and bottom padding by the change in inset, e.g. padding top 20 with insetTop 6
     * changed to 10 gives 20 + 10 - 6 = 24.
     */
    public final void updatePadding(int newInsetTop, int newInsetBottom) {
        // reading the static field makes sure the view helper class is initialized
        WeakHashMap viewMap = Z_2.a;
        int paddingStart = this.button.getPaddingStart();
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = this.button.getPaddingEnd();
        int paddingBottom = this.button.getPaddingBottom();
        // Old insets are read before the fields are overwritten, since the padding change needs
        // both values.
        int top = this.insetTop;
        int bottom = this.insetBottom;
        this.insetBottom = newInsetBottom;
        this.insetTop = newInsetTop;
        // The background is rebuilt only while initialized is false, so only then do the new
        // insets reach the InsetDrawable.
        if (!initialized) {
            updateInternalBackground();
        }

        this.button.setPaddingRelative(paddingStart, (paddingTop + newInsetTop) - top, paddingEnd, (paddingBottom + newInsetBottom) - bottom);
    }

    public final void updateInternalBackground() {
        ColorStateList sanitizeColorStateList;

        g_2 materialShapeDrawable = new g_2(this.shapeAppearance);
        materialShapeDrawable.k(this.button.getContext());
        DrawableCompat.setTintList(materialShapeDrawable, this.backgroundTint);
        PorterDuff.Mode mode = this.backgroundTintMode;
        if (mode != null) {
            DrawableCompat.setTintMode(materialShapeDrawable, mode);
        }

        float strokeValue = this.cornerRadius;
        ColorStateList colorStateList = this.rippleColor;
        // cornerRadius is written into f.k and rippleColor into f.d; onStateChange runs only when
        // the color list is a different instance, as the check uses reference comparison.
        materialShapeDrawable.f.k = strokeValue;
        materialShapeDrawable.invalidateSelf();
        f_2 fillColor = materialShapeDrawable.f;
        if (fillColor.d != colorStateList) {
            fillColor.d = colorStateList;
            materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
        }

        g_2 materialShapeDrawable2 = new g_2(this.shapeAppearance);
        materialShapeDrawable2.setTint(0);
        float strokeValue2 = this.cornerRadius;
        // The same fixed id is resolved in updateTintColors, so both paths give the surface layer
        // the same color.
        int resolveColor = this.useThemeTint ? j_2.i(this.button, 2130968984) : 0;
        materialShapeDrawable2.f.k = strokeValue2;
        materialShapeDrawable2.invalidateSelf();
        ColorStateList surfaceColor = ColorStateList.valueOf(resolveColor);
        f_2 fillColor2 = materialShapeDrawable2.f;
        if (fillColor2.d != surfaceColor) {
            fillColor2.d = surfaceColor;
            materialShapeDrawable2.onStateChange(materialShapeDrawable2.getState());
        }

        g_2 materialShapeDrawable3 = new g_2(this.shapeAppearance);
        this.maskDrawable = materialShapeDrawable3;
        // The mask is tinted with -1 and becomes the ripple's mask layer.
        DrawableCompat.setTint(materialShapeDrawable3, -1);
        // The ripple's color comes from Z5.a_2.c applied to strokeColor, not from rippleColor.
        sanitizeColorStateList = Z5.a_2.c(this.strokeColor);
        Drawable[] drawableArr = {materialShapeDrawable2, materialShapeDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(drawableArr);
        InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        // Layer order here is what getShapeDrawable and getRippleForegroundLayer later index into.
        rippleDrawable = new RippleDrawable(sanitizeColorStateList, insetDrawable, this.maskDrawable);
        button.setInternalBackground(this.rippleDrawable);

        // Once installed, the main layer gets strokeWidth through m and the button's current
        // drawable state.
        g_2 materialShapeDrawable4 = getShapeDrawable(false);
        if (materialShapeDrawable4 != null) {
            materialShapeDrawable4.m(this.strokeWidth);
            materialShapeDrawable4.setState(this.button.getDrawableState());
        }
    }

    /**
     * Reapplies cornerRadius and rippleColor to the existing main layer and recomputes the surface
     * color without rebuilding the ripple. Nothing happens before a background exists, and the
     * surface layer is updated only when the main layer is present.
     */
    public final void updateTintColors() {
        int resolveColor;
        int i = 0;
        g_2 shapeDrawable = getShapeDrawable(false);
        g_2 shapeDrawable2 = getShapeDrawable(true);

        if (shapeDrawable != null) {
            float f = this.cornerRadius;
            ColorStateList colorStateList = this.rippleColor;
            shapeDrawable.f.k = f;
            shapeDrawable.invalidateSelf();
            f_2 fillColor = shapeDrawable.f;
            if (fillColor.d != colorStateList) {
                fillColor.d = colorStateList;
                shapeDrawable.onStateChange(shapeDrawable.getState());
            }

            if (shapeDrawable2 != null) {
                float strokeValue = this.cornerRadius;
                if (this.useThemeTint) {
                    resolveColor = j_2.i(this.button, 2130968984);
                } else {
                    resolveColor = i;
                }

                shapeDrawable2.f.k = strokeValue;
                shapeDrawable2.invalidateSelf();
                ColorStateList surfaceColor = ColorStateList.valueOf(resolveColor);
                f_2 fillColor2 = shapeDrawable2.f;
                if (fillColor2.d != surfaceColor) {
                    fillColor2.d = surfaceColor;
                    shapeDrawable2.onStateChange(shapeDrawable2.getState());
                }
            }
        }
    }
}
