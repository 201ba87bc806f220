package app.adapters;

/** A tool of the photo editor's main list. */
public final class ToolItem extends ItemData {
    public ToolItem(String title, int iconResId, String code) {
        super(title, iconResId, code);
    }
}
