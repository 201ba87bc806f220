package app.pickphoto;

import android.view.View;

import app.click.BaseClickListener;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.SelectedPhotoFragment;

/**
 * Both modes call fragment.onClickView. The mode is stored but does not change what a click does.
 */
public final class SelectClickListener extends BaseClickListener {

    public final int mode;
    public final SelectedPhotoFragment fragment;

    public SelectClickListener(SelectedPhotoFragment selectedPhotoFragment, int i) {
        this.mode = i;
        this.fragment = selectedPhotoFragment;
    }

    @Override
    public final void onClick(View view) {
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
