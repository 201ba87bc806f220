package app.adapters;

/** One tool in a photo-editor tool list: its label, icon and code (see SelectionMode). */
public class ItemData {
    public final String title;
    public final int iconResId;
    public final String code;

    public ItemData(String title, int iconResId, String code) {
        this.title = title;
        this.iconResId = iconResId;
        this.code = code;
    }
}
