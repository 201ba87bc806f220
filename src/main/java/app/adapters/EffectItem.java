/*
 * Immutable effect entry; the constructor takes resId first, then backgroundRes and code.
 */
package app.adapters;

public final class EffectItem {
    public final int backgroundRes;
    public final String code;
    public final int resId;

    public EffectItem(int resId, int backgroundRes, String code) {
        this.resId = resId;
        this.code = code;
        this.backgroundRes = backgroundRes;
    }
}
