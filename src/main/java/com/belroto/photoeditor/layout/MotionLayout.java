package com.belroto.photoeditor.layout;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.belroto.photoeditor.R;

import app.editor.stickers.PermissionAwareActivity;
import app.listeners.LoaderLayoutListener;
import app.listeners.MotionDoneClickListener;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * The motion screen: once the photo is laid out, the subject is given a motion trail (LoadTask)
 * and shown in displayView with the zoom view's matrix. The photo comes in through sourceBitmap;
 * Done hands resultBitmap back.
 */
public class MotionLayout extends PermissionAwareActivity {
    public static Bitmap sourceBitmap;
    public static Bitmap erasedBitmap;

    public ImageViewTouch zoomView;
    public ImageView displayView;
    public int initCount;
    public int tickCount;
    public Bitmap scaledBitmap;
    public Bitmap resultBitmap;
    public Matrix displayMatrix;
    public Matrix baseMatrix;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_motion);
        zoomView = findViewById(R.id.motion_zoom);
        displayView = findViewById(R.id.motion_display);
        zoomView.setImageBitmap(sourceBitmap);
        ProgressBar progressBar = findViewById(R.id.motion_progress);
        zoomView.getViewTreeObserver().addOnGlobalLayoutListener(new LoaderLayoutListener(this, progressBar));
        findViewById(R.id.motion_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.motion_done).setOnClickListener(new MotionDoneClickListener(this));
    }
}
