package com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.Ratio;

/** The slideshow preview: as wide as it is laid out, and as tall as the video's ratio makes it. */
public class PreviewImageView extends AppCompatImageView {
    private Ratio ratio = new Ratio(1, 1);

    public PreviewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(Ratio ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width * ratio.getHeight() / ratio.getWidth());
    }
}
