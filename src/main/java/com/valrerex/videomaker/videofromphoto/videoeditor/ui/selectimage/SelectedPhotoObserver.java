/*
 * Reacts to pick and unpick pairs for the selected-photos fragment. A pair whose first value is
 * true appends its photo to the fragment's selectedPhotos list, scrolls to the new last row and
 * submits a copy to the adapter. A false pair leaves the list unchanged. Every non-null pair then
 * refreshes the count label and publishes the list size on viewModel.events. If the list is empty,
 * the fragment in the activity's container is removed.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage;

import model.PhotoItem;

import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.CustomLinearLayoutManager;
import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class SelectedPhotoObserver implements Observer<Pair<Boolean, PhotoItem>> {

    public final SelectedPhotoFragment fragment;
    public final CustomLinearLayoutManager layoutManager;

    public SelectedPhotoObserver(SelectedPhotoFragment fragment, CustomLinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onChanged(Pair<Boolean, PhotoItem> pair) {
        SelectedPhotoFragment selectedPhotoFragment = fragment;
        // A null pair changes nothing, not even the label.
        if (pair != null) {
            ArrayList<PhotoItem> selectedPhotos = selectedPhotoFragment.selectedPhotos;
            if (pair.first.booleanValue()) {
                selectedPhotos.add(pair.second);
                layoutManager.scrollToPosition(selectedPhotos.size() - 1);
                // A copy is submitted so that later edits to selectedPhotos do not alter the list
                // the adapter was given.
                selectedPhotoFragment.adapter.submitList(new ArrayList<>(selectedPhotos));
            }
            // Remove the picked-photos panel once nothing is selected
            if (selectedPhotos.size() <= 0) {
                PickPhotoActivity activity = (PickPhotoActivity) selectedPhotoFragment.listener;
                Fragment selected = activity.getSupportFragmentManager().findFragmentById(2131362392);
                if (selected != null) {
                    FragmentManager photoList = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = photoList.beginTransaction();
                    transaction.remove(selected);
                    transaction.commit();
                }
            }
            // Shown as count over limit; for example, 3 picked with a maxPhoto of 10 gives "3/10".
            selectedPhotoFragment.tvNumberPick.setText(selectedPhotos.size() + "/" + selectedPhotoFragment.viewModel.maxPhoto);
            selectedPhotoFragment.viewModel.events.setValue(selectedPhotos.size());
        }
    }
}
