/*
 * An ImageView inflated from XML. Its constructor reads an integer style from the view's styled
 * attributes, passes it with the context to LoadingStyleHelper, then calls setLoadingRenderer. Any
 * Exception raised during that setup is caught and its stack trace printed instead of leaving the
 * constructor. The attach, detach and visibility callbacks do nothing beyond their super calls.
 */
package com.belroto.photoeditor.loading;

import res.StyleableAttrs;
import wrapper.RendererWrapper;
import renderer.LoadingDrawable;
import renderer.LoadingRenderer;
import renderer.LoadingStyleHelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class LoadingView extends ImageView {

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        try {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.LoadingView);
            // Reads index 0 of the LoadingView attribute set, and uses 0 when the attribute is
            // absent.
            int style = a.getInt(0, 0);
            LoadingStyleHelper.apply(context, style);
            setLoadingRenderer(null);

            a.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (visibility == View.VISIBLE) {
            getVisibility();
        }
    }


    public void setLoadingRenderer(LoadingRenderer loadingRenderer) {
        LoadingDrawable loadingDrawable = new LoadingDrawable();
        new RendererWrapper(loadingDrawable, 1);
        throw null;
    }
}
