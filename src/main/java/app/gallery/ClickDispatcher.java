/*
 * Forwards a click to the options dialog's onClickView. actionId is fixed at construction and
 * selects a switch case, but every case, including default, calls onClickView with the clicked
 * view. Any actionId therefore gives the same result.
 */
package app.gallery;

import android.view.View;

import app.click.ClickHandler;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.videoalbum.BottomDialogMoreOptions;

public final class ClickDispatcher extends ClickHandler {

    public final BottomDialogMoreOptions owner;

    public final int actionId;

    public ClickDispatcher(BottomDialogMoreOptions owner, int actionId) {
        super();
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final void dispatchClick(View view) {
        switch (actionId) {
            case 0:
                owner.onClickView(view);
                return;
            case 1:
                owner.onClickView(view);
                return;
            case 2:
                owner.onClickView(view);
                return;
            default:
                owner.onClickView(view);
                return;
        }
    }
}
