/*
 * Slider state for one adjustment: a fixed title, icon and min/max range, plus a mutable value
 * that formatFilterParams reads. The constructor stores value without comparing it to the range.
 */
package app.adapters;

import android.graphics.drawable.Drawable;

public final class FilterItem2 {
    public final Drawable icon;
    public final float maxValue;
    public final float minValue;
    public final String title;
    public float value;

    public FilterItem2(String title, Drawable icon, float minValue, float value, float maxValue) {
        this.title = title;
        this.icon = icon;
        this.minValue = minValue;
        this.value = value;
        this.maxValue = maxValue;
    }
}
