package app.editimg.listeners;

import android.graphics.Bitmap;
import android.net.Uri;

import app.sticker.StickerItem;

/** What the photo editor's screen asks of the screen that hosts it: its dialogs and its result. */
public interface EditImageCallback {
    void openBlurLayout();

    void clearCallback();

    void checkPurchaseStatus();

    /** Loads the sticker packs for the sticker panel. */
    void saveImageAsync();

    void showDiscardDialog(int index);

    void showDiscardEditDialog();

    void openShop();

    void showTextEditor(StickerItem item);

    void showBlurSquareBgFragment(Bitmap sourceBitmap, Bitmap previewBitmap);

    void showSketchBackgroundFragment(Bitmap sourceBitmap, Bitmap previewBitmap);

    void showCropFragment();

    void showMosaicFragment(Bitmap originalBitmap, Bitmap blurredBitmap);

    void showFrameFragment(Bitmap overlayBitmap);

    void showMirrorFragment(Bitmap overlayBitmap);

    void showRatioFragment(Bitmap overlayBitmap);

    void onEditFinished();

    void returnResult(Uri resultUri);

    void showAddTextFragment();
}
