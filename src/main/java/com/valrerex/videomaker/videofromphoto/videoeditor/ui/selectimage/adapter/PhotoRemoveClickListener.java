/*
 * Handles a tap on a picked photo's remove button. After the shared tap gap, it lowers the photo's
 * pickCount, drops one entry from the fragment's selectedPhotos, resubmits a copy of the list and
 * posts a (false, photo) pair on viewModel.albums.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.adapter;

import android.util.Pair;
import android.view.View;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.SelectedPhotoFragment;

import logging.DebugLog;

import model.PhotoItem;

import java.util.ArrayList;

public
final class PhotoRemoveClickListener implements View.OnClickListener {
    public final PhotoPickedAdapter$ViewHolder holder;
    public final PhotoItem photo;
    public final int position;

    public PhotoRemoveClickListener(PhotoPickedAdapter$ViewHolder holder, PhotoItem photo, int position) {
        this.holder = holder;
        this.photo = photo;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PhotoPickedAdapter photoPickedAdapter = holder.adapter;
        // Ignore repeated taps within 500 ms
        if (System.currentTimeMillis() - photoPickedAdapter.lastClickTime > 500) {
            // For example, if the last tap was at 1000 ms, a tap at 1400 ms does nothing, while a
            // tap at 1501 ms is handled.
            photoPickedAdapter.lastClickTime = System.currentTimeMillis();
            // pickCount drops even when no fragment is attached.
            photo.pickCount--;
            DebugLog.log("PhotoPickedAdapter", position);
            SelectedPhotoFragment selectedPhotoFragment = photoPickedAdapter.fragment;
            if (selectedPhotoFragment != null) {
                ArrayList<PhotoItem> selectedPhotos = selectedPhotoFragment.selectedPhotos;
                // ArrayList.remove(Object) removes only the first equal entry, so a photo picked
                // twice stays in the list once.
                selectedPhotos.remove(photo);
                ArrayList arrayList = new ArrayList(selectedPhotos);
                selectedPhotoFragment.adapter.submitList(arrayList);
                selectedPhotoFragment.viewModel.albums.setValue(new Pair<>(false, photo));
            }
        }
    }
}
