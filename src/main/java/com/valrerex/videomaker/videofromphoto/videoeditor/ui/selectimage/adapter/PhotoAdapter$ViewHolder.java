/*
 * Shows one photo tile in an album and handles picking it. Binding loads the image, then marks the
 * tile by its pickCount: picked tiles get a count badge and one stroke color, unpicked tiles get
 * no badge and another color. In single-pick mode a tap returns the photo to the calling activity.
 * Otherwise a tap raises pickCount, makes sure the selected-photos fragment is in its container
 * and posts a (true, photo) pair on viewModel.albums. Past the limit, a tap shows a toast instead.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.adapter;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.DetailGalleryFragment;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.PickPhotoActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.SelectedPhotoFragment;

import androidx.core.content.ContextCompat;
import model.PhotoItem;

class PhotoAdapter$ViewHolder extends BaseViewHolder {
    @BindView(R.id.cvRoot)
    MaterialCardView cvRoot;

    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;

    @BindView(R.id.tvPick)
    TextView tvPick;
    public final PhotoAdapter adapter;

    public PhotoAdapter$ViewHolder(PhotoAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }

    @Override
    public final void onBindView(Object obj, int defaultImageRes) {
        PhotoItem photoItem = (PhotoItem) obj;
        // The same placeholder drawable is shown while loading and on error, and no disk cache is
        // used.
        PhotoAdapter photoAdapter = this.adapter;
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(photoAdapter.mContext).load(photoItem.path).override(500, 500)).placeholder(2131231519)).diskCacheStrategy(DiskCacheStrategy.NONE)).error(2131231519)).into(ivPhoto);
        int i = photoItem.pickCount;
        Context context = photoAdapter.mContext;
        if (i <= 0) {
            // View.INVISIBLE keeps the badge's space, so the tile layout does not shift between
            // the picked and unpicked states.
            tvPick.setVisibility(4);
            cvRoot.setStrokeColor(ContextCompat.getColor(context, 2131100601));
            return;
        }
        tvPick.setVisibility(0);
        tvPick.setText(String.valueOf(photoItem.pickCount));
        cvRoot.setStrokeColor(ContextCompat.getColor(context, 2131099739));
    }

    @Override
    public final void onItemClick(Object obj, int defaultImageRes) {
        int maxPhoto;
        PhotoItem photo = (PhotoItem) obj;
        PhotoAdapter photoAdapter = this.adapter;
        // If no detailFragment is set on the adapter, a tap does nothing.
        DetailGalleryFragment detailGalleryFragment = photoAdapter.detailFragment;
        if (detailGalleryFragment != null) {
            maxPhoto = photoAdapter.maxPhoto;
            // Single-pick mode returns the photo straight to the caller
            if (maxPhoto == 1) {
                detailGalleryFragment.showMessage("pickOne");
                Intent intent = new Intent();
                intent.putExtra("EXTRA_PICK_PHOTO", photo);
                // -1 is Activity.RESULT_OK. The photo travels in the EXTRA_PICK_PHOTO extra, and
                // the activity then closes.
                detailGalleryFragment.getActivity().setResult(-1, intent);
                detailGalleryFragment.getActivity().finish();
                return;
            }
            int i = photoAdapter.maxPick;
            // Picking is allowed while maxPick is below maxPhoto; for example, with maxPhoto 10, a
            // maxPick of 9 passes and a maxPick of 10 shows the toast.
            if (i <= maxPhoto - 1) {
                // Tapping the same photo again raises its count once more, so one photo may be
                // picked several times.
                photo.pickCount++;
                PickPhotoActivity activity = (PickPhotoActivity) detailGalleryFragment.listener;
                // The selected-photos fragment is created only when the container is empty, so
                // repeated picks reuse the existing one.
                if (activity.getSupportFragmentManager().findFragmentById(2131362392) == null) {
                    activity.replaceFragment(2131362392, new SelectedPhotoFragment(), false);
                }
                detailGalleryFragment.viewModel.albums.setValue(new Pair<Boolean, PhotoItem>(Boolean.TRUE, photo));
            } else {
                Toast.makeText(detailGalleryFragment.requireActivity(), detailGalleryFragment.getString(2131952289) + " " + detailGalleryFragment.viewModel.maxPhoto + " " + detailGalleryFragment.getString(2131951830), 0).show();
            }
        }
    }
}
