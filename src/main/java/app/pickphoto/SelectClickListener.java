/*
 * Forwards clicks to the SelectedPhotoFragment's onClickView; both switch branches make the same
 * call, so every mode leads to the same handler.
 */
package app.pickphoto;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.SelectedPhotoFragment;

/**
 * Extending the debouncing listener filters rapid repeat taps before doClick runs.
 */
public final class SelectClickListener extends DebouncingOnClickListener {

    public final int mode;
    public final SelectedPhotoFragment fragment;

    public SelectClickListener(SelectedPhotoFragment selectedPhotoFragment, int i) {
        this.mode = i;
        this.fragment = selectedPhotoFragment;
    }

    @Override
    public final void doClick(View view) {
        switch (mode) {
            case 0:
                fragment.onClickView(view);
                return;
            default:
                fragment.onClickView(view);
                return;
        }
    }
}
