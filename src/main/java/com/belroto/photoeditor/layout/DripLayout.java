/*
 * Lays out the drip screen with two asset strips, one for drip styles and one for backgrounds, and
 * cuts the subject out of sourceBitmap on its own worker thread. The cut-out is passed to
 * MultiHandler.applyBitmap; after that the worker posts to the main thread to hide the bar and
 * call refresh. Choosing a style loads its image and posts a delayed redraw. refresh paints the
 * style onto a copy of dripBitmap and shows the copy in previewImage. The eraser's result comes
 * back through erasedBitmap under request code 1024.
 */
package com.belroto.photoeditor.layout;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;


import app.adapters.DripAdapter;
import app.delegate.MultiHandler;
import app.files.SlideshowFileUtils;
import app.imaging.SubjectCutout;
import app.listeners.DripBackClickListener;
import app.listeners.DripDelayedTask;
import app.listeners.DripEraseClickListener;
import app.listeners.DripFetchClickListener;
import app.listeners.DripSelectOneClickListener;
import app.listeners.DripSelectTwoClickListener;
import app.ui.cropratio.DialogCountdownTimer;

/**
 * The drip screen: the subject is cut out of the photo (dripBitmap, refined with the eraser), the
 * chosen drip style is painted over the subject only, and a background from the second tab goes
 * behind it. The photo comes in through sourceBitmap; Save hands the result back.
 */
public class DripLayout extends EffectLayout {
    /**
     * Read once, in onCreate, into originalBitmap, which the worker thread cuts.
     */
    public static Bitmap sourceBitmap;
    /**
     * Set by the eraser screen; onActivityResult uses it and then clears it.
     */
    public static Bitmap erasedBitmap;

    public Bitmap originalBitmap;
    /**
     * The cut-out subject; refresh does nothing while it is null.
     */
    public Bitmap dripBitmap;
    public Bitmap styleBitmap;
    public final Handler handler = new Handler();
    public boolean needsRefresh;
    public int tickCount;
    public ImageView previewImage;
    public ImageView backgroundView;
    public ProgressBar progressBar;
    public DripAdapter styleAdapter;
    public DripAdapter backgroundAdapter;
    public View optionOne;
    public View optionTwo;
    public ImageView optionOneIcon;
    public ImageView optionTwoIcon;
    public View panelOne;
    public View panelTwo;

    /** The subject with the style painted over it, shown in previewImage. */
    public static void refresh(DripLayout layout) {
        Bitmap subject = layout.dripBitmap;
        // Before a cut-out exists there is nothing to paint on, so the preview is left as it is.
        if (subject == null) {
            return;
        }
        // The drawing goes onto a mutable copy, so dripBitmap itself is never painted over and a
        // new style starts again from the plain subject.
        Bitmap preview = subject.copy(Bitmap.Config.ARGB_8888, true);
        if (layout.styleBitmap != null) {
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            // SRC_ATOP keeps the subject's alpha: style pixels land only where the cut-out is
            // opaque or partly opaque, and transparent areas stay clear.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
            // A null source rect with a destination the size of the preview stretches the whole
            // style image over the subject, whatever the style image's own size.
            new Canvas(preview).drawBitmap(layout.styleBitmap, null, new Rect(0, 0, preview.getWidth(), preview.getHeight()), paint);
        }
        layout.previewImage.setImageBitmap(preview);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_drip);
        // Copied to an instance field before the worker starts, so the thread cuts this screen's
        // photo even if the static field changes later.
        originalBitmap = sourceBitmap;
        previewImage = findViewById(R.id.drip_preview);
        backgroundView = findViewById(R.id.drip_background);
        // renderResult draws this container when Save is pressed.
        imageContainer = findViewById(R.id.drip_container);
        progressBar = findViewById(R.id.drip_progress);
        optionOne = findViewById(R.id.drip_option_style);
        optionTwo = findViewById(R.id.drip_option_background);
        optionOneIcon = findViewById(R.id.drip_option_style_icon);
        optionTwoIcon = findViewById(R.id.drip_option_background_icon);
        panelOne = findViewById(R.id.drip_style_panel);
        panelTwo = findViewById(R.id.drip_background_panel);

        styleAdapter = new DripAdapter(0);
        styleAdapter.context = this;
        styleAdapter.dripLayout = this;
        // Each name is cut at its last dot, so a.webp is listed as "a", after a leading "none".
        styleAdapter.items = assetNames("drip/style", ".", true);
        RecyclerView styles = findViewById(R.id.drip_style_list);
        styles.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        styles.setAdapter(styleAdapter);
        backgroundAdapter = new DripAdapter(1);
        backgroundAdapter.context = this;
        backgroundAdapter.dripLayout = this;
        backgroundAdapter.items = assetNames("drip/background", ".", true);
        RecyclerView backgrounds = findViewById(R.id.drip_background_list);
        backgrounds.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        backgrounds.setAdapter(backgroundAdapter);

        optionOne.setOnClickListener(new DripSelectOneClickListener(this));
        optionTwo.setOnClickListener(new DripSelectTwoClickListener(this));
        findViewById(R.id.drip_back).setOnClickListener(new DripBackClickListener(this));
        findViewById(R.id.drip_erase).setOnClickListener(new DripEraseClickListener(this));
        findViewById(R.id.drip_save).setOnClickListener(new DripFetchClickListener(this));
        // The screen opens with the style tab selected.
        optionOne.performClick();

        // The cut takes a moment; the bar counts up meanwhile and the result comes back through
        // MultiHandler.applyBitmap.
        new DialogCountdownTimer(this, progressBar, 2).start();
        MultiHandler cutoutCallback = new MultiHandler(this);
        // The cut runs off the main thread; only the view changes are posted back with
        // runOnUiThread.
        new Thread(() -> {
            cutoutCallback.applyBitmap(SubjectCutout.cut(originalBitmap));
            runOnUiThread(() -> {
                progressBar.setVisibility(View.GONE);
                // Runs on the main thread after applyBitmap has returned: it hides the bar, then
                // redraws.
                refresh(this);
            });
        }).start();
    }

    /** Style 0 is none; the preview is redrawn once the burst of taps settles. */
    public void selectStyle(int position) {
        // Position 0 is the "none" entry; for a name "a" the file drip/style/a.webp is loaded.
        String name = (String) styleAdapter.items.get(position);
        styleBitmap = position == 0 ? null : SlideshowFileUtils.INSTANCE.loadAssetBitmap(this, "drip/style/" + name + ".webp");
        needsRefresh = true;
        // As in the art screen, each tap posts its own task 100 ms later, and needsRefresh marks
        // the change.
        handler.postDelayed(new DripDelayedTask(this, 0), 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for 1024 with a bitmap waiting replaces the cut-out; clearing
        // erasedBitmap stops a later result from applying it again.
        if (requestCode == 1024 && resultCode == RESULT_OK && erasedBitmap != null) {
            dripBitmap = erasedBitmap;
            erasedBitmap = null;
            refresh(this);
        }
    }
}
