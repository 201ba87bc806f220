/*
 * Forwards value changes to the MusicCutView held as its owner's target. Each new value is stored
 * as that view's offsetX. The view's current start and end go to its listener, flagged as
 * user-driven, and then the view is redrawn.
 */
package app.ui.widgets;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.MusicCutView;

import listeners.ValueChangeListener;

public final class MusicCutSeekListener implements ValueChangeListener {
    public final ViewGestureListener owner;

    public MusicCutSeekListener(ViewGestureListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueChanged(float progress) {
        // The owner's target must be a MusicCutView, or this cast throws ClassCastException.
        MusicCutView musicCutView = (MusicCutView) owner.target;
        musicCutView.offsetX = progress;
        // With no listener set, the offset still updates and the view still redraws.
        if (musicCutView.getListener() != null) {
            musicCutView.getListener().onRangeChanged(musicCutView.getStart(), musicCutView.getEnd(), true);
        }
        musicCutView.invalidate();
    }
}
