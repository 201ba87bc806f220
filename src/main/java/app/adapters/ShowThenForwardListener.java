/*
 * Tap handler for the photo grid's header tile. It shows the cell's checkmark and, when the grid
 * adapter has an emptyClickListener set, forwards the same clicked view to it; with none set, only
 * the checkmark changes.
 */
package app.adapters;

import android.view.View;

public final class ShowThenForwardListener implements View.OnClickListener {
    public final PhotoHolder holder;
    public final PhotoGridAdapter adapter;

    public ShowThenForwardListener(PhotoGridAdapter adapter2, PhotoHolder holder2) {
        this.adapter = adapter2;
        this.holder = holder2;
    }

    @Override
    public void onClick(View view) {
        this.holder.checkmark.setVisibility(View.VISIBLE);

        final View.OnClickListener emptyClickListener = this.adapter.emptyClickListener;

        if (emptyClickListener != null) {

            emptyClickListener.onClick(view);

        }
    }
}
