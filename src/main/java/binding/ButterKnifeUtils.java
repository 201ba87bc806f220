/*
 * Static pass-throughs to ButterKnife's internal Utils, so the binding code looks up and
 * type-checks views through one class. The who argument names the bound field in ButterKnife's
 * error message.
 */
package binding;

import android.view.View;
import butterknife.internal.Utils;

/** The view lookups of the hand-written ButterKnife view bindings. */
public final class ButterKnifeUtils {
    /**
     * No instances; the class is used only through its static methods.
     */
    private ButterKnifeUtils() {
    }

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    /**
     * This lookup and the two below it use the required lookups, so a missing view is reported by
     * an exception rather than returned as null.
     */
    public static View findView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findAndCastView(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    /**
     * The only lookup here that may return null when the id is absent.
     */
    public static <T> T findOptionalViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findOptionalViewAsType(source, id, who, cls);
    }
}
