/*
 * On click, renders the splash effect over the fragment's source bitmap, sends the result to the
 * editor's photo view, sets editMode to 1, then calls p(false, false).
 */
package app.colorpicker;

import android.graphics.Bitmap;
import android.view.View;

import com.belroto.photoeditor.activities.AvnEditorActivity;

public final class ApplyEditorClickListener implements View.OnClickListener {
    public final SplashFragment owner;

    public ApplyEditorClickListener(SplashFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Bitmap bitmap = this.owner.splashView.renderBitmap(this.owner.sourceBitmap);
        // The fragment's callback must be an AvnEditorActivity, or this cast throws
        // ClassCastException.
        AvnEditorActivity activity = (AvnEditorActivity) this.owner.callback;
        activity.photoView.setImageSource(bitmap);
        activity.editMode = 1;
        this.owner.p(false, false);
    }
}
