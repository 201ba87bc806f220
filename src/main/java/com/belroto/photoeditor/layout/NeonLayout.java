/*
 * Lays out the neon screen, lists the neon frames from the assets, and cuts the subject out of
 * sourceBitmap, showing it in subjectView when the cut comes back on the main thread. Picking a
 * neon loads its image into currentEffect. refresh shows that image, builds a blurred glow from
 * its alpha, and redraws the subject on top. The erase button hands bitmap to StickerEraseActivity
 * and starts it with request code 1024; onActivityResult then makes erasedBitmap the new subject.
 * Save returns imageContainer drawn as one bitmap.
 */
package com.belroto.photoeditor.layout;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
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
import app.ui.cropratio.DialogCountdownTimer;
import app.video.ArrangeItemClickListener;

/**
 * The neon screen: a neon frame from the strip goes between the photo and the subject cut out of
 * it (bitmap), with a soft glow of the frame behind; a bar sets the neon's opacity. The photo
 * comes in through sourceBitmap; Save hands the result back.
 */
public class NeonLayout extends EffectLayout implements FunctionCallback {
    /**
     * Read once, in onCreate, as the photo to cut.
     */
    public static Bitmap sourceBitmap;
    public static Bitmap erasedBitmap;
    /**
     * Static, so onDestroy clears it only while it still holds this screen's view.
     */
    public static ImageView neonGlowView;

    /**
     * The cut-out subject; it is also what the eraser receives.
     */
    public Bitmap bitmap;
    public Bitmap currentEffect;
    public final Handler handler = new Handler();
    public boolean needsRefresh;
    public int tickCount;
    public ImageView previewImage;
    public ImageView neonView;
    public ImageView subjectView;
    public ProgressBar progressBar;
    public AssetStripAdapter neonAdapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_neon);
        previewImage = findViewById(R.id.neon_preview);
        neonView = findViewById(R.id.neon_effect);
        neonGlowView = findViewById(R.id.neon_glow);
        subjectView = findViewById(R.id.neon_subject);
        imageContainer = findViewById(R.id.neon_container);
        progressBar = findViewById(R.id.neon_progress);

        neonAdapter = new AssetStripAdapter(0);
        neonAdapter.context = this;
        neonAdapter.listener = this;
        // There is no "none" entry here, so position 0 is the first neon; names are listed from
        // neon/icon, but onItemSelected loads neon/<name>.webp.
        neonAdapter.items = assetNames("neon/icon", ".", false);
        RecyclerView neons = findViewById(R.id.neon_list);
        neons.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        neons.setAdapter(neonAdapter);
        ((SeekBar) findViewById(R.id.neon_opacity_seek)).setOnSeekBarChangeListener(new MultiSeekBarListener(this, 5));

        findViewById(R.id.neon_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.neon_erase).setOnClickListener(v -> {
            // The subject goes out through a static field and comes back through erasedBitmap
            // under request code 1024.
            com.belroto.photoeditor.eraser.StickerEraseActivity.cachedBitmap = bitmap;
            Intent intent = new Intent(this, com.belroto.photoeditor.eraser.StickerEraseActivity.class);
            intent.putExtra("openFrom", "openFromNeon");
            startActivityForResult(intent, 1024);
        });
        findViewById(R.id.neon_save).setOnClickListener(v -> returnResult());

        new DialogCountdownTimer(this, progressBar, 3).start();
        // The callback runs on the main thread, so the subject view can be set directly here.
        cutSubject(sourceBitmap, progressBar, cutout -> {
            bitmap = cutout;
            new TaskRunnable(new ArrangeItemClickListener(this), 8).run();
            subjectView.setImageBitmap(bitmap);
        });
    }

    /** The neon at position becomes the current effect, redrawn once the burst of taps settles. */
    @Override
    public void onItemSelected(int position) {
        // For a listed name "a" this loads neon/a.webp, not the icon it was listed from.
        currentEffect = SlideshowFileUtils.INSTANCE.loadAssetBitmap(this, "neon/" + neonAdapter.items.get(position) + ".webp");
        needsRefresh = true;
        new TaskRunnable(this, 9).run();
    }

    /** Shows the current neon, its glow, and the subject over them. */
    public void refresh() {
        neonView.setImageBitmap(currentEffect);
        // currentEffect must already be loaded here; the glow bitmap takes its size.
        Bitmap glow = Bitmap.createBitmap(currentEffect.getWidth(), currentEffect.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The blur radius is a twentieth of the neon's width, with a minimum of 1: width 800 gives
        // 40, width 10 gives 1.
        paint.setMaskFilter(new BlurMaskFilter(Math.max(1, currentEffect.getWidth() / 20f), BlurMaskFilter.Blur.NORMAL));
        // extractAlpha keeps only the neon's shape, so the glow follows its outline and not its
        // colours.
        new Canvas(glow).drawBitmap(currentEffect.extractAlpha(), 0, 0, paint);
        // The static field may already be null, since onDestroy clears it.
        if (neonGlowView != null) neonGlowView.setImageBitmap(glow);
        subjectView.setImageBitmap(bitmap);
    }

    @Override
    public void onDestroy() {
        // Comparing it with this screen's own view leaves the field alone when a newer neon screen
        // has already replaced it.
        if (neonGlowView != null && neonGlowView == findViewById(R.id.neon_glow)) neonGlowView = null;
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled erase, or no waiting bitmap, keeps the current subject.
        if (requestCode == 1024 && resultCode == RESULT_OK && erasedBitmap != null) {
            bitmap = erasedBitmap;
            erasedBitmap = null;
            subjectView.setImageBitmap(bitmap);
        }
    }
}
