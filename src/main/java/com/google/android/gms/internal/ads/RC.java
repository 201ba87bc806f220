package com.google.android.gms.internal.ads;

import java.util.Objects;

import app.colorpicker.HslFragment;

/**
 * The app's small helpers under this name: y() insists on a value; x() and l() write an HSL
 * slider's value, scaled down by divisor, into a filter config.
 */
public final class RC {
    private RC() {
    }

    public static void y(Object value) {
        Objects.requireNonNull(value);
    }

    public static void x(HslFragment.Slider slider, float divisor, StringBuilder builder, String separator) {
        builder.append(slider.getProgressFloat() / divisor).append(separator);
    }

    public static String l(HslFragment.Slider slider, float divisor, StringBuilder builder, String separator) {
        x(slider, divisor, builder, separator);
        return builder.toString();
    }
}
