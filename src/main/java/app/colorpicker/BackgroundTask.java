package app.colorpicker;

import android.os.AsyncTask;

import com.belroto.photoeditor.layout.BlurLayout;
import com.belroto.photoeditor.layout.EffectLayout;

/**
 * The photo editor's background work; kind chooses the job and fixes what owner must be.
 * 7: the blur screen blurs its photo again at the strength bar's value, then starts the strokes
 * over. 3: the mirror screen's snapshot becomes the editor's photo. 5: the ratio screen's framed photo (the snapshot passed to execute) becomes the editor's
 * photo. 4: the mosaic screen's photo, its effect under the brushed photo, becomes the editor's
 * photo. 1: the crop screen's framed part becomes the editor's photo. 6, 8 and 11: the art, drip
 * and wings screens' results go back to the editor.
 */
public final class BackgroundTask extends AsyncTask<Object, Void, Object> {
    public final Object owner;
    public final int kind;

    public BackgroundTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected void onPreExecute() {
        if (kind == 5) {
            ((RatioFragment) owner).setOverlayVisible(true);
        } else if (kind == 4) {
            ((MosaicFragment) owner).setOverlayVisible(true);
        } else if (kind == 1) {
            ((CropDialogFragment) owner).setOverlayVisible(true);
        } else if (kind == 3) {
            ((MirrorFragment) owner).setOverlayVisible(true);
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        switch (kind) {
            case 3:
            case 5:
                return params[0];
            case 1:
                return ((CropDialogFragment) owner).cropView.getCroppedBitmap();
            case 4:
                MosaicFragment mosaic = (MosaicFragment) owner;
                android.graphics.Bitmap merged = mosaic.sourceBitmap.copy(android.graphics.Bitmap.Config.ARGB_8888, true);
                new android.graphics.Canvas(merged).drawBitmap(mosaic.mosaicView.renderStrokes(), null,
                        new android.graphics.Rect(0, 0, merged.getWidth(), merged.getHeight()), null);
                return merged;
            case 7:
                BlurLayout layout = (BlurLayout) owner;
                return BlurLayout.blurBitmap(layout, BlurLayout.loadedBitmap, BlurLayout.strengthSeekBar.getProgress() + 1);
            default:
                return null;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        switch (kind) {
            case 7:
                BlurLayout.blurredBitmap = (android.graphics.Bitmap) result;
                BlurLayout.blurView.blurRadius = BlurLayout.strengthSeekBar.getProgress() + 1;
                BlurLayout.blurView.reset();
                BlurLayout.blurView.invalidateBlur();
                BlurLayout.blurView.refresh();
                break;
            case 1:
                CropDialogFragment crop = (CropDialogFragment) owner;
                crop.setOverlayVisible(false);
                crop.listener.photoView.setImageSource((android.graphics.Bitmap) result);
                crop.listener.onBitmapUpdated();
                crop.dismiss();
                break;
            case 4:
                MosaicFragment mosaicFragment = (MosaicFragment) owner;
                mosaicFragment.setOverlayVisible(false);
                mosaicFragment.listener.photoView.setImageSource((android.graphics.Bitmap) result);
                mosaicFragment.listener.onBitmapUpdated();
                mosaicFragment.dismiss();
                break;
            case 3:
                MirrorFragment mirror = (MirrorFragment) owner;
                mirror.setOverlayVisible(false);
                mirror.listener.photoView.setImageSource((android.graphics.Bitmap) result);
                mirror.listener.onBitmapUpdated();
                mirror.dismiss();
                break;
            case 5:
                RatioFragment ratio = (RatioFragment) owner;
                ratio.setOverlayVisible(false);
                ratio.listener.photoView.setImageSource((android.graphics.Bitmap) result);
                ratio.listener.onBitmapUpdated();
                ratio.dismiss();
                break;
            case 6:
            case 8:
            case 11:
                ((EffectLayout) owner).returnResult();
                break;
            default:
                break;
        }
    }
}
