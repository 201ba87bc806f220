package app.style;

import android.content.Context;

/**
 * Base of app.layout.DefaultItemStyle, which the first commit names but does not hold: an item
 * style keeps its context and names its margin and item layout resources.
 */
public abstract class BaseItemStyle {
    public final Context context;

    public BaseItemStyle(Context context) {
        this.context = context;
    }

    public abstract int getItemDefaultMarginResId();

    public abstract int getItemLayoutResId();
}
