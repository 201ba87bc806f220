/*
 * Lays out the art screen, lists the styles from the assets, cuts the subject out of sourceBitmap
 * on a worker thread and, back on the main thread, shows it between the style layers. Choosing a
 * style loads its front and back images and schedules a redraw through handler. refresh puts
 * firstImage, then secondImage or else backgroundBitmap, then bitmap into their three views. A
 * result from the eraser comes back in onActivityResult under request code 1024 and makes
 * erasedBitmap the new cut-out. Save draws imageContainer, so onCreate must set that field before
 * any save can run.
 */
package com.belroto.photoeditor.layout;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.S_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;

import java.util.ArrayList;

import app.createvideo.MultiSeekBarListener;
import app.files.SlideshowFileUtils;
import app.fragments.AspectRatioAdapter;
import app.input.TaskRunnable;
import app.listeners.ArtBackClickListener;
import app.listeners.ArtDelayedTask;
import app.listeners.ArtEraseClickListener;
import app.listeners.ArtFetchClickListener;
import app.listeners.ArtHidePanelClickListener;
import app.listeners.ArtResetPanelClickListener;
import app.listeners.ArtShowPanelClickListener;
import app.ui.cropratio.DialogCountdownTimer;

/**
 * The art screen: the photo between a style's back layer and front layer, with the subject cut
 * out of the photo (bitmap, refined with the eraser) drawn over the front so it stands out. A bar
 * scales both layers. The photo comes in through sourceBitmap; Save hands the result back.
 */
public class ArtLayout extends EffectLayout {
    /**
     * Read once, in onCreate, as the photo to cut; it is static and is not cleared here.
     */
    public static Bitmap sourceBitmap;
    /**
     * Filled by the eraser screen; onActivityResult takes it and sets it back to null, so a later
     * result without a fresh erase leaves bitmap as it is.
     */
    public static Bitmap erasedBitmap;

    /**
     * The cut-out subject, null until the cut finishes; refresh shows it in subjectView.
     */
    public Bitmap bitmap;
    public Bitmap backgroundBitmap;
    public Bitmap firstImage;
    public Bitmap secondImage;
    /**
     * Runs the delayed task that selectItem posts 100 ms after each choice.
     */
    public final Handler handler = new Handler();
    public boolean needsRefresh;
    public int tickCount;
    public ImageView previewImage;
    public ImageView frontView;
    public ImageView backView;
    public ImageView subjectView;
    public ProgressBar progressBar;
    public AspectRatioAdapter styleAdapter;
    public View expandedPanel;
    public View collapsedPanel;
    public ImageView tabOneIcon;
    public ImageView tabTwoIcon;
    public ImageView tabThreeIcon;
    public TextView tabOneLabel;
    public TextView tabTwoLabel;
    public TextView tabThreeLabel;

    /** Shows the chosen style's layers and the subject over them. */
    public static void refresh(ArtLayout layout) {
        // With style 0, firstImage is null, so the front layer is cleared instead of still showing
        // the previous style.
        layout.frontView.setImageBitmap(layout.firstImage);
        // The back uses backgroundBitmap when the style has no back image, for example after
        // selectItem(0).
        layout.backView.setImageBitmap(layout.secondImage != null ? layout.secondImage : layout.backgroundBitmap);
        layout.subjectView.setImageBitmap(layout.bitmap);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_art);
        previewImage = findViewById(R.id.art_preview);
        frontView = findViewById(R.id.art_front);
        backView = findViewById(R.id.art_back);
        subjectView = findViewById(R.id.art_subject);
        // renderResult draws this container, so Save returns everything inside it as laid out on
        // screen.
        imageContainer = findViewById(R.id.art_container);
        progressBar = findViewById(R.id.art_progress);
        expandedPanel = findViewById(R.id.art_style_panel);
        collapsedPanel = findViewById(R.id.art_size_panel);
        tabOneIcon = findViewById(R.id.art_tab_style_icon);
        tabTwoIcon = findViewById(R.id.art_tab_size_icon);
        tabThreeIcon = findViewById(R.id.art_tab_reset_icon);
        tabOneLabel = findViewById(R.id.art_tab_style_label);
        tabTwoLabel = findViewById(R.id.art_tab_size_label);
        tabThreeLabel = findViewById(R.id.art_tab_reset_label);

        styleAdapter = new AspectRatioAdapter(1);
        styleAdapter.host = this;
        // Each file name is cut at its last "_front.", so a file a_front.webp is listed as "a";
        // "none" goes first, which is why position 0 means no style.
        styleAdapter.items = assetNames("art/front", "_front.", true);
        RecyclerView styles = findViewById(R.id.art_style_list);
        styles.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        styles.setAdapter(styleAdapter);
        ((android.widget.SeekBar) findViewById(R.id.art_size_seek)).setOnSeekBarChangeListener(new MultiSeekBarListener(this, 4));

        findViewById(R.id.art_tab_style).setOnClickListener(new ArtShowPanelClickListener(this));
        findViewById(R.id.art_tab_size).setOnClickListener(new ArtHidePanelClickListener(this));
        findViewById(R.id.art_tab_reset).setOnClickListener(new ArtResetPanelClickListener(this));
        findViewById(R.id.art_back_button).setOnClickListener(new ArtBackClickListener(this));
        findViewById(R.id.art_erase).setOnClickListener(new ArtEraseClickListener(this));
        findViewById(R.id.art_save).setOnClickListener(new ArtFetchClickListener(this));
        // The screen opens with the style tab selected, as if it had been tapped.
        findViewById(R.id.art_tab_style).performClick();

        // The bar counts up while the cut runs; cutSubject hides it when the cut-out arrives.
        new DialogCountdownTimer(this, progressBar, 1).start();
        cutSubject(sourceBitmap, progressBar, cutout -> {
            // This callback runs on the main thread, so bitmap is set before refresh reads it and
            // the views are touched from the right thread.
            bitmap = cutout;
            new TaskRunnable(new S_2(this, 2), 2).run();
            refresh(this);
        });
    }

    /** Style 0 is none; the layers are redrawn once the burst of taps settles. */
    public void selectItem(int position) {
        // position indexes the list built in onCreate, so 0 is "none" and 1 is the first asset.
        String name = (String) ((ArrayList) styleAdapter.items).get(position);
        // The name is rebuilt into paths: for "a" this loads art/front/a_front.webp, and the next
        // line loads art/back/a_back.webp.
        firstImage = position == 0 ? null : SlideshowFileUtils.INSTANCE.loadAssetBitmap(this, "art/front/" + name + "_front.webp");
        secondImage = position == 0 ? null : SlideshowFileUtils.INSTANCE.loadAssetBitmap(this, "art/back/" + name + "_back.webp");
        // Each tap posts its own task 100 ms later instead of redrawing at once; needsRefresh
        // marks that the layers have changed.
        needsRefresh = true;
        handler.postDelayed(new ArtDelayedTask(this, 0), 100);
    }

    public void activateTab(ImageView icon, TextView label) {
        // The icon tint and the label colour change together, and deactivateTab resets both with
        // the other colour.
        icon.setColorFilter(ContextCompat.getColor(this, R.color.color_E7D906));
        label.setTextColor(ContextCompat.getColor(this, R.color.color_E7D906));
    }

    public void deactivateTab(ImageView icon, TextView label) {
        icon.setColorFilter(ContextCompat.getColor(this, R.color.color_D6D6D6));
        label.setTextColor(ContextCompat.getColor(this, R.color.color_D6D6D6));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1024 with an erasedBitmap waiting replaces the cut-out; a
        // cancelled erase keeps the current one.
        if (requestCode == 1024 && resultCode == RESULT_OK && erasedBitmap != null) {
            bitmap = erasedBitmap;
            erasedBitmap = null;
            refresh(this);
        }
    }
}
