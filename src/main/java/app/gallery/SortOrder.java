/*
 * Maps stored integer codes to sort orders through a lookup table that is filled once when the
 * enum loads.
 */
package app.gallery;

import java.util.HashMap;

public enum SortOrder {
    SORT_BY_DATE_MODIFY(0),
    SORT_BY_NAME(1);

    public final int code;
    public static final HashMap<Integer, SortOrder> lookup = new HashMap<>();

    static {
        for (SortOrder order : SortOrder.values()) {
            lookup.put(order.code, order);
        }
    }

    SortOrder(int code) {
        this.code = code;
    }

    public static SortOrder fromCode(int code) {
        // An unknown code falls back to date order, e.g. fromCode(7) returns SORT_BY_DATE_MODIFY.
        return lookup.getOrDefault(code, SORT_BY_DATE_MODIFY);
    }
}
