package app.adapters;

/** A tool of the photo editor's textures list. */
public final class TextureItem extends ItemData {
    public TextureItem(String title, int iconResId, String code) {
        super(title, iconResId, code);
    }
}
