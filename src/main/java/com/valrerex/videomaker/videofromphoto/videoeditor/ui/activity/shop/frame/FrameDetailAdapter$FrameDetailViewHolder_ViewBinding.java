/*
 * Connects a frame cell holder to its inflated layout. The constructor looks up the thumbnail,
 * card and download-status views by id, casts them to their widget types and loads the two status
 * drawables through the view's context. unbind later releases the view references, and each
 * binding can be unbound only once.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.frame;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;

import app.util.DrawableUtils;
import binding.ButterKnifeUtils;

public class FrameDetailAdapter$FrameDetailViewHolder_ViewBinding implements Unbinder {
    public FrameDetailAdapter$FrameDetailViewHolder target;

    public FrameDetailAdapter$FrameDetailViewHolder_ViewBinding(FrameDetailAdapter$FrameDetailViewHolder frameDetailViewHolder, View view) {
        this.target = frameDetailViewHolder;
        frameDetailViewHolder.ivThumb = (ImageView) ButterKnifeUtils.findRequiredViewAsType(view, 2131362687, "field 'ivThumb'", ImageView.class);
        frameDetailViewHolder.cvRoot = (MaterialCardView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, 2131362227, "field 'cvRoot'"), 2131362227, "field 'cvRoot'", MaterialCardView.class);
        frameDetailViewHolder.ivDownload = (ImageView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, 2131362657, "field 'ivDownload'"), 2131362657, "field 'ivDownload'", ImageView.class);
        // The drawables are loaded through the cell view's own context, so they resolve against
        // that context's theme and configuration.
        Context context = view.getContext();
        frameDetailViewHolder.drawableDownload = DrawableUtils.getDrawable(context, 2131231422);
        frameDetailViewHolder.downloaded = DrawableUtils.getDrawable(context, 2131231425);
    }

    @Override
    public final void unbind() {
        FrameDetailAdapter$FrameDetailViewHolder frameDetailViewHolder = this.target;
        // target is cleared before the views, so a second unbind finds null here and throws
        // instead of passing silently.
        if (frameDetailViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        frameDetailViewHolder.ivThumb = null;
        frameDetailViewHolder.cvRoot = null;
        frameDetailViewHolder.ivDownload = null;
    }
}
