/*
 * Stand-in for material-dialogs' MaterialDialog.Builder under the obfuscated name the photo editor
 * calls (i1.e_2); the library is built on the old support library and cannot be served here. Only
 * the fields the editor sets are kept: context a, title b, positive text k, cancelable q, progress
 * style A (-2 or less: indeterminate) and maximum B. z and y are kept as set.
 */
package i1;

import android.content.Context;

public class e_2 {
    public final Context a;
    public CharSequence b;
    public CharSequence k;
    public boolean q = true;
    public boolean z;
    public boolean y;
    public int A = -2;
    public int B = 100;

    public e_2(Context context) {
        a = context;
    }
}
