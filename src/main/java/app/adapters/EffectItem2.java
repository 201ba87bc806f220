package app.adapters;

/** A tool of the photo editor's effects list. */
public final class EffectItem2 extends ItemData {
    public EffectItem2(String title, int iconResId, String code) {
        super(title, iconResId, code);
    }
}
