/*
 * Shows one THEMES entry as a card with its drawable thumbnail and name, with the download badge
 * always hidden. The card is highlighted only when the entry is the exact object held as the theme
 * in CreateVideoState's holder. Each bind also installs an AnimationClickListener on the row.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import theme.CreateVideoState;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.data.model.THEMES;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder;

import androidx.core.content.ContextCompat;

class AnimationAdapter$AnimationViewHolder extends BaseViewHolder {
    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.cv_root)
    MaterialCardView cvRoot;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.iv_download)
    ImageView lockItem;
    @BindView(R.id.tv_name)
    TextView tvName;
    public final AnimationAdapter adapter;

    @Override
    public void onBindView(Object obj, int position) {
        THEMES theme = (THEMES) obj;

        Glide.with(adapter.mContext).load(theme.getThemeDrawable())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivThumb);
        tvName.setText(theme.getName());
        lockItem.setVisibility(View.GONE);

        // Compares by reference, so an equal but distinct THEMES object is not highlighted.
        if (theme == ((CreateVideoState) CreateVideoState.holder.get()).theme) {
            cvRoot.setCardBackgroundColor(ContextCompat.getColor(adapter.mContext, R.color.select));
            tvName.setSelected(true);
        } else {
            tvName.setSelected(false);
            cvRoot.setCardBackgroundColor(ContextCompat.getColor(adapter.mContext, R.color.windowBackground));
        }
        // A new listener is set on every bind, replacing the one left by the row's previous use.
        itemView.setOnClickListener(new AnimationClickListener());
    }

    public AnimationAdapter$AnimationViewHolder(AnimationAdapter animationAdapter, View view) {
        super(view);
        adapter = animationAdapter;
    }
}
