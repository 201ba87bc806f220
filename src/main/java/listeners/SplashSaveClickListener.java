/*
 * Handles a tap on the colour splash screen's save action. It renders the current splash result
 * and passes it to k1_2.E with a name made from "splash_" and the current millisecond time.
 * Success shows the saved toast, and an IOException shows the error toast.
 */
package listeners;

import android.view.View;
import android.widget.Toast;

import com.belroto.photoeditor.R;
import com.belroto.photoeditor.layout.SplashLayout;
import com.google.android.gms.internal.measurement.k1_2;

import java.io.IOException;

/** Saves the colour splash result to the gallery. */
public final class SplashSaveClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        try {
            // The millisecond timestamp gives saves made at different moments different names.
            k1_2.E(v.getContext(), SplashLayout.splashEditor.renderResult(), "splash_" + System.currentTimeMillis());
            Toast.makeText(v.getContext(), R.string.saved_to_gallery, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(v.getContext(), R.string.some_error, Toast.LENGTH_SHORT).show();
        }
    }
}
