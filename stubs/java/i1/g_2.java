/*
 * Stand-in for material-dialogs' MaterialDialog under the obfuscated name the photo editor calls
 * (i1.g_2): a plain progress dialog built from an e_2, with the title, a content line (x), a
 * progress bar (H, determinate unless the builder's A is -2 or less) and the positive button,
 * which closes it. r is its content view.
 */
package i1;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class g_2 {
    public final e_2 q;
    public final TextView x;
    public final ProgressBar H;
    public final LinearLayout r;
    private final AlertDialog dialog;

    public g_2(e_2 builder) {
        q = builder;
        Context context = builder.a;
        r = new LinearLayout(context);
        r.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        r.setPadding(padding, padding, padding, padding);
        x = new TextView(context);
        H = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        H.setIndeterminate(builder.A <= -2);
        H.setMax(builder.B);
        r.addView(x);
        r.addView(H);
        AlertDialog.Builder alert = new AlertDialog.Builder(context).setTitle(builder.b).setView(r).setCancelable(builder.q);
        if (builder.k != null) {
            alert.setPositiveButton(builder.k, null);
        }
        dialog = alert.create();
    }

    public void show() {
        dialog.show();
    }
}
