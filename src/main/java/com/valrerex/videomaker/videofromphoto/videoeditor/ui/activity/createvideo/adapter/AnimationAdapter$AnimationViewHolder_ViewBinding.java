/*
 * Connects the animation view holder's four view fields to views in the inflated item layout and
 * clears them on unbind; lockItem is bound to the iv_download view.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import binding.ButterKnifeUtils;

public class AnimationAdapter$AnimationViewHolder_ViewBinding implements Unbinder {
    public AnimationAdapter$AnimationViewHolder target;

    /**
     * ivThumb is found and typed in one call, while cvRoot, tvName and lockItem are found and then
     * cast; each string names the field for the error raised when a view is missing or has the
     * wrong type.
     */
    public AnimationAdapter$AnimationViewHolder_ViewBinding(AnimationAdapter$AnimationViewHolder animationAdapter$AnimationViewHolder, View view) {
        target = animationAdapter$AnimationViewHolder;
        animationAdapter$AnimationViewHolder.ivThumb = (ImageView) ButterKnifeUtils.findViewAsType(view, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
        animationAdapter$AnimationViewHolder.cvRoot = (MaterialCardView) ButterKnifeUtils.castView(ButterKnifeUtils.findView(view, R.id.cv_root, "field 'cvRoot'"), R.id.cv_root, "field 'cvRoot'", MaterialCardView.class);
        animationAdapter$AnimationViewHolder.tvName = (TextView) ButterKnifeUtils.castView(ButterKnifeUtils.findView(view, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'", TextView.class);
        animationAdapter$AnimationViewHolder.lockItem = (ImageView) ButterKnifeUtils.castView(ButterKnifeUtils.findView(view, R.id.iv_download, "field 'lockItem'"), R.id.iv_download, "field 'lockItem'", ImageView.class);
    }

    /**
     * Setting target to null before the fields means a repeated unbind throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        AnimationAdapter$AnimationViewHolder animationAdapter$AnimationViewHolder = target;
        if (animationAdapter$AnimationViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        animationAdapter$AnimationViewHolder.ivThumb = null;
        animationAdapter$AnimationViewHolder.cvRoot = null;
        animationAdapter$AnimationViewHolder.tvName = null;
        animationAdapter$AnimationViewHolder.lockItem = null;
    }
}
