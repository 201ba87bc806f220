package actions;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.belroto.photoeditor.eraser.StickerEraseActivity;

import editing.PlaybackHandler;

/**
 * Work posted to run later; kind 25: the eraser screen takes its own copy of the photo it was
 * given (it frees that copy when it closes), starts the result from a blank base of the photo's size
 * and puts the eraser canvas in place with the erase tool chosen.
 */
public final class DelayedAction implements Runnable {
    public final Object owner;
    public final int kind;

    public DelayedAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 25) {
            StickerEraseActivity activity = (StickerEraseActivity) owner;
            Bitmap photo = StickerEraseActivity.cachedBitmap.copy(Bitmap.Config.ARGB_8888, true);
            StickerEraseActivity.cachedBitmap = photo;
            StickerEraseActivity.targetWidth = photo.getWidth();
            StickerEraseActivity.targetHeight = photo.getHeight();
            activity.originalBitmap = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
            activity.eraserView = new PlaybackHandler(activity, photo);
            activity.canvasLayout.addView(activity.eraserView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            activity.eraseButtonLayout.performClick();
        }
    }
}
