/*
 * Places wings between a photo and the subject cut from it, and lets the user swap and fade the
 * wings and refine the cutout. The photo arrives in the static sourceBitmap. onCreate wires the
 * strip, the opacity bar and the buttons, then cuts the subject; its callback stores the cutout in
 * bitmap and draws. Taps set currentEffect and schedule a redraw, and the eraser screen hands its
 * cutout back in the static erasedBitmap.
 */
package com.belroto.photoeditor.layout;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;


import app.adapters.AssetStripAdapter;
import app.callbacks.FunctionCallback;
import app.createvideo.MultiSeekBarListener;
import app.files.SlideshowFileUtils;
import app.input.TaskRunnable;
import app.listeners.WingBackClickListener;
import app.listeners.WingDelayedTask;
import app.listeners.WingEraseClickListener;
import app.listeners.WingFetchClickListener;
import app.ui.cropratio.DialogCountdownTimer;
import wiring.WingTaskHolder;

/**
 * The wings screen: a pair of wings from the strip goes between the photo and the subject cut out
 * of it (bitmap, refined with the eraser), so the wings sit behind the subject; a bar sets their
 * opacity. The photo comes in through sourceBitmap; Save hands the result back.
 */
public class WingLayout extends EffectLayout implements FunctionCallback {
    /**
     * Static, so both outlive any one instance and serve as handoffs between screens.
     */
    public static Bitmap sourceBitmap;
    public static Bitmap erasedBitmap;

    public Bitmap bitmap;
    public Bitmap currentEffect;
    public final Handler handler = new Handler();
    public boolean needsRefresh;
    public int tickCount;
    public ImageView previewImage;
    public ImageView wingView;
    public ImageView subjectView;
    public ProgressBar progressBar;
    public AssetStripAdapter wingAdapter;

    /** Shows the chosen wings and the subject over them. */
    public static void refresh(WingLayout layout) {
        // Until a wing is picked, currentEffect is null and the wing view shows nothing.
        layout.wingView.setImageBitmap(layout.currentEffect);
        layout.subjectView.setImageBitmap(layout.bitmap);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wing);
        previewImage = findViewById(R.id.wing_preview);
        wingView = findViewById(R.id.wing_effect);
        subjectView = findViewById(R.id.wing_subject);
        imageContainer = findViewById(R.id.wing_container);
        progressBar = findViewById(R.id.wing_progress);

        wingAdapter = new AssetStripAdapter(1);
        wingAdapter.context = this;
        wingAdapter.listener = this;
        wingAdapter.items = assetNames("wings", ".", false);
        RecyclerView wings = findViewById(R.id.wing_list);
        wings.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        wings.setAdapter(wingAdapter);
        ((SeekBar) findViewById(R.id.wing_opacity_seek)).setOnSeekBarChangeListener(new MultiSeekBarListener(this, 6));

        findViewById(R.id.wing_back).setOnClickListener(new WingBackClickListener(this));
        findViewById(R.id.wing_erase).setOnClickListener(new WingEraseClickListener(this));
        findViewById(R.id.wing_save).setOnClickListener(new WingFetchClickListener(this));

        new DialogCountdownTimer(this, progressBar, 4).start();
        cutSubject(sourceBitmap, progressBar, cutout -> {
            // bitmap stays null until this callback runs, so the subject view is not filled before
            // the cutout is ready.
            bitmap = cutout;
            new TaskRunnable(new WingTaskHolder(this, 12), 12).run();
            refresh(this);
        });
    }

    /** The wings at position become the current effect, redrawn once the burst of taps settles. */
    @Override
    public void onItemSelected(int position) {
        // Unlike the pattern strip, no position means none: every tap loads the wing asset named
        // by its item.
        currentEffect = SlideshowFileUtils.INSTANCE.loadAssetBitmap(this, "wings/" + wingAdapter.items.get(position) + ".webp");
        needsRefresh = true;
        handler.postDelayed(new WingDelayedTask(this, 0), 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes the eraser's cutout only for request 1024 with RESULT_OK; otherwise the previous
        // subject stays and erasedBitmap keeps its value.
        if (requestCode == 1024 && resultCode == RESULT_OK && erasedBitmap != null) {
            bitmap = erasedBitmap;
            // Cleared so that a later return from the eraser cannot apply this cutout a second
            // time.
            erasedBitmap = null;
            refresh(this);
        }
    }
}
