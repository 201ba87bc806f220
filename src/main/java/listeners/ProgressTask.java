/*
 * Does the slow render and gallery insert on whatever thread runs it, then posts the dialog, toast
 * and share steps to the UI thread, since views and activities must be touched there.
 */
package listeners;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.belroto.photoeditor.R;
import com.belroto.photoeditor.eraser.StickerEraseActivity;

/**
 * Puts the eraser's result in the gallery off the main thread, then closes the dialog; kind 0
 * tells that it is saved, kind 1 offers it to share.
 */
public final class ProgressTask implements Runnable {
    public final StickerEraseActivity activity;
    public final ProgressDialog dialog;
    public final int kind;

    public ProgressTask(StickerEraseActivity activity, ProgressDialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
        // The constructor also hands the dialog to the eraser view, so the view holds it before
        // the task runs.
        activity.eraserView.progressDialog = dialog;
    }

    @Override
    public void run() {
        Bitmap result = activity.eraserView.getFinalBitmap();
        // insertImage returns the new item's content URI as a string, or null when the insert
        // fails.
        String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), result,
                "erased_" + System.currentTimeMillis(), null);
        activity.runOnUiThread(() -> {
            dialog.dismiss();
            // A failed insert only closes the dialog, with no message shown.
            if (uri == null) {
                return;
            }
            if (kind == 0) {
                Toast.makeText(activity, R.string.saved_to_gallery, Toast.LENGTH_SHORT).show();
            } else {
                Intent share = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
                activity.startActivity(Intent.createChooser(share, activity.getString(R.string.sharing)));
            }
        });
    }
}
