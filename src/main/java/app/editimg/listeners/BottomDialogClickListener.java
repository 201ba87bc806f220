/*
 * Debounced click handler that hands each click on a view to the exit dialog's onClickView,
 * whatever clickId holds.
 */
package app.editimg.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.BottomDialogExit;

public final class BottomDialogClickListener extends DebouncingOnClickListener {

    /**
     * Tag chosen by whoever builds the listener; doClick sends every value, 0 included, to
     * onClickView.
     */
    public final int clickId;
    public final BottomDialogExit exitDialog;

    public BottomDialogClickListener(BottomDialogExit exitDialog, int clickId) {
        this.clickId = clickId;
        this.exitDialog = exitDialog;
    }

    @Override
    public final void doClick(View v) {
        switch (clickId) {
            case 0:
                exitDialog.onClickView(v);
                return;
            default:
                exitDialog.onClickView(v);
                return;
        }
    }
}
