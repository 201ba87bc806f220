/*
 * Fills a DurationView's interval seek bar and duration-description text fields from a view tree
 * and clears them again when unbound. The two lookups run in constructor order, and unbind is
 * one-shot: once target is null, another call throws.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.subview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.SeekbarWithIntervals;

import binding.ButterKnifeUtils;

public final class DurationView_ViewBinding implements Unbinder {
    public DurationView target;

    public DurationView_ViewBinding(DurationView durationView, View sources) {
        this.target = durationView;
        durationView.seekbarWithIntervals = (SeekbarWithIntervals) ButterKnifeUtils.findRequiredViewAsType(sources, R.id.seekbarWithIntervals, "field 'seekbarWithIntervals'", SeekbarWithIntervals.class);
        // Found by id and then cast to TextView, the same two-step pattern these bindings use for
        // every field after the first.
        durationView.tvDesDuration = (TextView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(sources, R.id.tvDesDuration, "field 'tvDesDuration'"), R.id.tvDesDuration, "field 'tvDesDuration'", TextView.class);
    }

    @Override
    public final void unbind() {
        DurationView durationView = this.target;
        if (durationView != null) {
            this.target = null;
            durationView.seekbarWithIntervals = null;
            durationView.tvDesDuration = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
