/*
 * Blends a chosen pattern over a photo and returns the blend. The photo must already be in the
 * static sourceBitmap when the activity starts. onCreate builds the pattern strip and draws the
 * plain photo. Each tap swaps the pattern and schedules a redraw, and refresh writes both result
 * and the preview.
 */
package com.belroto.photoeditor.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;

import java.util.ArrayList;

import analytics.AnalyticsLogger;
import app.files.SlideshowFileUtils;
import app.fragments.AspectRatioAdapter;
import app.listeners.PixLabLayoutRef;

/**
 * The pix lab screen: a light pattern from the strip is blended over the photo (screen mode).
 * The photo comes in through sourceBitmap; Save hands the result back.
 */
public class PixLabLayout extends EffectLayout {
    public static Bitmap sourceBitmap;

    public Bitmap pattern;
    public final Handler handler = new Handler();
    public boolean needsRefresh;
    public ImageView previewImage;
    public AspectRatioAdapter styleAdapter;
    public Bitmap result;

    /** The photo with the chosen pattern blended over it. */
    public static void refresh(PixLabLayout layout) {
        // Works on a mutable copy, so the shared sourceBitmap stays the original and each new
        // pattern starts from the plain photo. A null sourceBitmap throws NullPointerException
        // here.
        Bitmap blended = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (layout.pattern != null) {
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
            // A null source rect with the full-size destination rect stretches the whole pattern
            // over the photo. Screen mode only lightens: channels of 0.5 and 0.5 give 1 - (1 -
            // 0.5)(1 - 0.5) = 0.75, and a black pattern leaves the photo as it was.
            new Canvas(blended).drawBitmap(layout.pattern, null, new Rect(0, 0, blended.getWidth(), blended.getHeight()), paint);
        }
        layout.result = blended;
        layout.previewImage.setImageBitmap(blended);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pixlab);
        previewImage = findViewById(R.id.pixlab_preview);
        styleAdapter = new AspectRatioAdapter(3);
        styleAdapter.host = this;
        styleAdapter.items = assetNames("pixlab", ".", true);
        RecyclerView styles = findViewById(R.id.pixlab_list);
        styles.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        styles.setAdapter(styleAdapter);
        findViewById(R.id.pixlab_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.pixlab_save).setOnClickListener(v -> {
            // The blend goes into the static slot before finish, so it is already there when
            // RESULT_OK is delivered.
            AnalyticsLogger.sharedBitmap = result;
            setResult(RESULT_OK);
            finish();
        });
        refresh(this);
    }

    /** Pattern 0 is none; the preview is redrawn once the burst of taps settles. */
    public void selectItem(int position) {
        // The cast needs items to be an ArrayList, or it throws ClassCastException; position 0 is
        // still looked up, but its name goes unused.
        String name = (String) ((ArrayList) styleAdapter.items).get(position);
        pattern = position == 0 ? null : SlideshowFileUtils.INSTANCE.loadAssetBitmap(this, "pixlab/" + name + ".webp");
        needsRefresh = true;
        handler.postDelayed(new PixLabLayoutRef(this, 0), 100);
    }
}
