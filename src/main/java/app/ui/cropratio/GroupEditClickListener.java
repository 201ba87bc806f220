/*
 * Debounced click listener that forwards clicks to GroupEditVideoActivity.onViewClicked. The
 * butterknife base class applies the debouncing and then calls doClick.
 */
package app.ui.cropratio;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.GroupEditVideoActivity;

public final class GroupEditClickListener extends DebouncingOnClickListener {
    public final int type;

    public final GroupEditVideoActivity activity;

    public GroupEditClickListener(GroupEditVideoActivity groupEditVideoActivity, int i) {
        this.type = i;
        this.activity = groupEditVideoActivity;
    }

    @Override
    public final void doClick(View view) {
        // Every type value, unknown ones included, makes the same onViewClicked call, so type does
        // not alter behavior; the activity tells click sources apart by the view passed through.
        switch (this.type) {
            case 0:
                this.activity.onViewClicked(view);
                break;
            case 1:
                this.activity.onViewClicked(view);
                break;
            case 2:
                this.activity.onViewClicked(view);
                break;
            case 3:
                this.activity.onViewClicked(view);
                break;
            case 4:
                this.activity.onViewClicked(view);
                break;
            default:
                this.activity.onViewClicked(view);
                break;
        }
    }
}
