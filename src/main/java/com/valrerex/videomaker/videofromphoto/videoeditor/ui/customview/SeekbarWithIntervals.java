/*
 * Builds a vertical layout in code: a horizontal row of label views stacked above a SeekBar, both
 * as wide as the layout. setIntervals rebuilds the labels and sets the bar's maximum so that each
 * bar position matches one label. setOnSeekBarChangeListener wraps the caller's listener in an
 * IntervalSeekBarListener that is given this view, so a listener set straight on the public
 * seekbar field skips that wrapper.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.List;

import app.ui.widgets.IntervalSeekBarListener;

/** A seek bar with one step per interval and the intervals' labels in a row above it; the current one's label is highlighted. */
public class SeekbarWithIntervals extends LinearLayout {
    public final SeekBar seekbar;
    private final LinearLayout labels;

    public SeekbarWithIntervals(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical orientation puts the labels above the bar because the label row is added first.
        setOrientation(VERTICAL);
        labels = new LinearLayout(context);
        labels.setOrientation(HORIZONTAL);
        addView(labels, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekbar = new SeekBar(context);
        addView(seekbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setIntervals(List<String> intervals) {
        // Old labels are removed, so a second call replaces the row instead of adding to it.
        labels.removeAllViews();
        for (String interval : intervals) {
            TextView label = new TextView(getContext());
            label.setText(interval);
            label.setGravity(Gravity.CENTER);
            // Zero width with weight 1 gives each label an equal share of the row; with four
            // intervals, each gets a quarter.
            labels.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // Positions run from 0 to size minus 1, one per label; five intervals give a maximum of 4.
        seekbar.setMax(intervals.size() - 1);
    }

    public void setProgress(int progress) {
        seekbar.setProgress(progress);
    }

    public LinearLayout getRlTextBar() {
        return labels;
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        seekbar.setOnSeekBarChangeListener(new IntervalSeekBarListener(this, listener));
    }
}
