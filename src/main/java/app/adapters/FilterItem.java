/*
 * Pairs a thumbnail resource ID with the filterType number that FilterHolder switches on.
 */
package app.adapters;

public final class FilterItem {
    public final int resId;
    public final int filterType;
    public FilterItem(int resId, int filterType) {
        this.resId = resId;
        this.filterType = filterType;
    }
}
