/*
 * Wraps a seek bar listener so that each progress change first recolors the interval labels of a
 * SeekbarWithIntervals and then reaches the delegate; touch start and stop pass straight through.
 */
package app.ui.widgets;

import android.widget.SeekBar;
import android.widget.TextView;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.SeekbarWithIntervals;

import androidx.core.content.ContextCompat;

public final class IntervalSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SeekBar.OnSeekBarChangeListener delegate;
    public final SeekbarWithIntervals intervalBar;

    public IntervalSeekBarListener(SeekbarWithIntervals seekbarWithIntervals, SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        this.intervalBar = seekbarWithIntervals;
        this.delegate = onSeekBarChangeListener;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Highlight the interval label matching the current progress.
        int index = 0;
        while (true) {
            SeekbarWithIntervals seekbarWithIntervals = this.intervalBar;
            // The delegate is called once, after every label child has been recolored, so it sees
            // the labels already updated.
            if (index >= seekbarWithIntervals.getRlTextBar().getChildCount()) {
                this.delegate.onProgressChanged(seekBar, progress, fromUser);
                return;
            }
            // Label i matches progress value i, read from the bar's current progress: with four
            // labels and progress 2, label 2 gets the first color and labels 0, 1 and 3 get the
            // second. Every child must be a TextView or the cast throws.
            if (index == seekBar.getProgress()) {
                ((TextView) seekbarWithIntervals.getRlTextBar().getChildAt(index)).setTextColor(ContextCompat.getColor(seekbarWithIntervals.getContext(), 2131100557));
            } else {
                ((TextView) seekbarWithIntervals.getRlTextBar().getChildAt(index)).setTextColor(ContextCompat.getColor(seekbarWithIntervals.getContext(), 2131100566));
            }
            index++;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.delegate.onStartTrackingTouch(seekBar);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        this.delegate.onStopTrackingTouch(seekBar);
    }
}
