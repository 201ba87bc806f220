package listeners;

import android.widget.SeekBar;

import com.belroto.photoeditor.eraser.StickerEraseActivity;

/**
 * The eraser screen's sliders; kind says which. 0 to 2: the stroke offset of the auto, erase and
 * lasso tools (progress less 150). 3: the brush size. 4: the auto tool's colour threshold.
 */
public final class MusicGroupListener implements SeekBar.OnSeekBarChangeListener {
    public final StickerEraseActivity activity;
    public final int kind;

    public MusicGroupListener(StickerEraseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (activity.isInitializing || activity.eraserView == null) {
            return;
        }
        int value = kind <= 2 ? progress - 150 : progress;
        if (kind <= 2) {
            activity.eraserView.setOffset(value);
        } else if (kind == 3) {
            activity.eraserView.setBrushSize(value);
        } else {
            activity.eraserView.setThreshold(value);
        }
        activity.valueView.setText(String.valueOf(value));
        activity.eraserView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
