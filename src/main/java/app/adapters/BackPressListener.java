/*
 * Click handler that sends a back press to its context, but only when that context is an Activity
 * that is not already finishing; any other context ignores the click.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class BackPressListener implements View.OnClickListener {
    public final Context context;

    public BackPressListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).onBackPressed();
        }
    }
}
