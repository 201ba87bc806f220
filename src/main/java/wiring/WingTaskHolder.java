package wiring;

import app.colorpicker.MosaicFragment;
import com.belroto.photoeditor.utils.DegreeSeekBar;

import android.os.Handler;
import android.os.Looper;

import exec.HandlerExecutor;
import ump.consent.ConsentProvider;

/**
 * Kind 20 makes the main thread's Handler; any other kind makes an Executor that posts to the
 * Handler made by [target]. Kind 15 follows the mosaic screen's size bar: the brush size is the
 * bar's value.
 */
public final class WingTaskHolder extends ConsentProvider implements DegreeSeekBar.ScrollingListener {
    public final Object target;
    public final int kind;

    public WingTaskHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 20) {
            return new Handler(Looper.getMainLooper());
        }
        return new HandlerExecutor((Handler) ((ConsentProvider) target).get(), 4);
    }

    @Override
    public void onScrollStart() {
    }

    @Override
    public void onScroll(int currentDegrees) {
        ((MosaicFragment) target).mosaicView.brushSize = currentDegrees;
    }

    @Override
    public void onScrollEnd() {
    }
}
