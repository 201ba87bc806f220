/*
 * Lets the user edit a sticker bitmap through eraserView, then hands the result back to the screen
 * that opened it. onCreate binds the views, gives every button and slider to onClick or a
 * MusicGroupListener, and posts a DelayedAction one second later. onClick dispatches on the view
 * id. The four tool buttons set an eraserView mode and show the matching slider, reset turns the
 * canvas into a pan and zoom surface, and the pattern button cycles the backdrop. Save and share
 * run a ProgressTask on a new thread, and done scales the edited bitmap to targetWidth by
 * targetHeight and stores it on the layout named by the "openFrom" extra. The static fields are
 * shared by every instance and outlive the activity.
 */
package com.belroto.photoeditor.eraser;

import util.BitmapHelper;

import app.editor.stickers.PermissionAwareActivity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.belroto.photoeditor.R;
import com.belroto.photoeditor.layout.ArtLayout;
import com.belroto.photoeditor.layout.DripLayout;
import com.belroto.photoeditor.layout.MotionLayout;
import com.belroto.photoeditor.layout.NeonLayout;
import com.belroto.photoeditor.layout.WingLayout;

import listeners.ProgressTask;

import listeners.MusicGroupListener;

import editing.FunctionCallback;
import editing.GestureListener;
import editing.PlaybackHandler;

import actions.DelayedAction;

import gesture.GestureHandler;

import crash.CrashHandler;

public class StickerEraseActivity extends PermissionAwareActivity implements View.OnClickListener {

    /**
     * Holds each stage of the done pipeline and ends as the finished bitmap handed to a layout.
     */
    public static Bitmap resultBitmap;
    /**
     * Next backdrop step, from 1 to 6. It wraps back to 1 and is reset to 1 in onCreate.
     */
    public static int patternIndex = 1;
    /**
     * The done step uses targetHeight and targetWidth as the final output size.
     */
    public static int targetHeight;
    public static int targetWidth;
    public static BitmapShader patternShader;
    /**
     * onDestroy recycles it and sets it back to null.
     */
    public static Bitmap cachedBitmap;
    public RelativeLayout eraseButtonLayout;
    public RelativeLayout toolbarLayout;
    public RelativeLayout mode1Layout;
    public RelativeLayout leftPanelLayout;
    public RelativeLayout mode3Layout;
    public RelativeLayout canvasLayout;
    public RelativeLayout rightPanelLayout;
    public RelativeLayout mode4Layout;
    public RelativeLayout resetLayout;
    /**
     * The done step merges this with the edited bitmap.
     */
    public Bitmap originalBitmap;
    /**
     * Stays null until something assigns it. Until then onClick answers every button but cancel
     * with a toast.
     */
    public PlaybackHandler eraserView;
    /**
     * Screen height minus 120 dp; used with screenWidth to size the backdrop pattern.
     */
    public int canvasHeight;
    public ImageView patternView;
    public ImageView backButton;
    public ImageView extraView;
    public ImageView applyButton;
    public int screenWidth;
    public ImageView saveButton;
    public RelativeLayout patternButton;
    public ImageView shareButton;
    public LinearLayout sizeControls;
    public LinearLayout featherControls;
    public LinearLayout opacityControls;
    public SeekBar featherSeekBar;
    public SeekBar opacitySeekBar;
    public SeekBar sizeSeekBar;
    public SeekBar hardnessSeekBar;
    public SeekBar spacingSeekBar;
    /**
     * Read from the "openFrom" extra. The done step calls equalsIgnoreCase on it, so it must be
     * non-null by then.
     */
    public String openFromSource;
    public TextView titleView;
    public TextView subtitleView;
    public TextView hintView;
    public TextView valueView;
    /**
     * Cleared in onCreate once all five seek bar listeners are attached.
     */
    public boolean isInitializing = true;
    public boolean hasChanges = false;

    /**
     * Shows at most one slider group for the given tool id and hides the other two. Its slider is
     * set to eraserView.getOffset() + 150, so an offset of -150 shows as 0 and an offset of 0
     * shows as 150. Clean and paste-back share the feather group. Reset shows none, and any other
     * id changes nothing.
     */
    public final void showControlsForMode(int id) {
        if (id == R.id.clean_btn) {
            featherSeekBar.setProgress(eraserView.getOffset() + 150);
            featherControls.setVisibility(View.VISIBLE);
            opacityControls.setVisibility(View.GONE);
            sizeControls.setVisibility(View.GONE);
        }
        if (id == R.id.erase_btn) {
            opacitySeekBar.setProgress(eraserView.getOffset() + 150);
            featherControls.setVisibility(View.GONE);
            opacityControls.setVisibility(View.VISIBLE);
            sizeControls.setVisibility(View.GONE);
        }
        if (id == R.id.draw_btn) {
            sizeSeekBar.setProgress(eraserView.getOffset() + 150);
            featherControls.setVisibility(View.GONE);
            opacityControls.setVisibility(View.GONE);
            sizeControls.setVisibility(View.VISIBLE);
        }
        if (id == R.id.pasteback_btn) {
            featherSeekBar.setProgress(eraserView.getOffset() + 150);
            featherControls.setVisibility(View.VISIBLE);
            opacityControls.setVisibility(View.GONE);
            sizeControls.setVisibility(View.GONE);
        }
        if (id == R.id.reset_btn) {
            featherControls.setVisibility(View.GONE);
            opacityControls.setVisibility(View.GONE);
            sizeControls.setVisibility(View.GONE);
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        int id;
        // Cancel stays usable without an editor so the user can still leave the screen.
        if (eraserView == null && view.getId() != R.id.cancelButton) {
            Toast.makeText(this, getResources().getString(R.string.they_choose_wrong_picture), 0).show();
        } else if (view.getId() == R.id.erase_btn) {
                showControlsForMode(R.id.erase_btn);
            eraserView.setInteractive(true);
            canvasLayout.setOnTouchListener(null);
            // Tool ids map to modes as follows: clean 1, erase 2, draw 3, paste-back 4, reset 0.
            // Removing the canvas touch listener first drops the pan and zoom handler that reset
            // installs, so touches reach the eraser again.
            eraserView.setMODE(2);
            eraserView.invalidate();
        } else if (view.getId() == R.id.cancelButton) {
                onBackPressed();
        } else if (view.getId() == R.id.pattern_btn) {
                // Cycle through the background patterns
                id = patternIndex;
                // Each index shows one pattern and moves on. Index 1 shows pattern_1, index 5
                // shows pattern_5, and index 6 shows pattern_0 and wraps to 1. For example, three
                // taps from 1 show pattern_1, pattern_2 and pattern_3, and leave the index at 4.
                // The view is cleared before the new bitmap is set.
                if (id == 1) {
                    patternIndex = 2;
                    patternView.setImageBitmap(null);
                    patternView.setImageBitmap(BitmapHelper.createPatternBitmap(this, R.drawable.pattern_1, screenWidth, canvasHeight));
                    BitmapHelper.recyclePattern(this, R.drawable.pattern_1);
                } else if (id == 2) {
                    patternIndex = 3;
                    patternView.setImageBitmap(null);
                    patternView.setImageBitmap(BitmapHelper.createPatternBitmap(this, R.drawable.pattern_2, screenWidth, canvasHeight));
                    BitmapHelper.recyclePattern(this, R.drawable.pattern_2);
                } else if (id == 3) {
                    patternIndex = 4;
                    patternView.setImageBitmap(null);
                    patternView.setImageBitmap(BitmapHelper.createPatternBitmap(this, R.drawable.pattern_3, screenWidth, canvasHeight));
                    BitmapHelper.recyclePattern(this, R.drawable.pattern_3);
                } else if (id == 4) {
                    patternIndex = 5;
                    patternView.setImageBitmap(null);
                    patternView.setImageBitmap(BitmapHelper.createPatternBitmap(this, R.drawable.pattern_4, screenWidth, canvasHeight));
                    BitmapHelper.recyclePattern(this, R.drawable.pattern_4);
                } else if (id == 5) {
                    patternIndex = 6;
                    patternView.setImageBitmap(null);
                    patternView.setImageBitmap(BitmapHelper.createPatternBitmap(this, R.drawable.pattern_5, screenWidth, canvasHeight));
                    BitmapHelper.recyclePattern(this, R.drawable.pattern_5);
                } else if (id == 6) {
                    patternIndex = 1;
                    patternView.setImageBitmap(null);
                    patternView.setImageBitmap(BitmapHelper.createPatternBitmap(this, R.drawable.pattern_0, screenWidth, canvasHeight));
                    BitmapHelper.recyclePattern(this, R.drawable.pattern_0);
                }
        } else if (view.getId() == R.id.clean_btn) {
                showControlsForMode(R.id.clean_btn);
            eraserView.setInteractive(true);
            canvasLayout.setOnTouchListener(null);
            eraserView.setMODE(1);
            eraserView.invalidate();
        } else if (view.getId() == R.id.draw_btn) {
                showControlsForMode(R.id.draw_btn);
            eraserView.setInteractive(true);
            canvasLayout.setOnTouchListener(null);
            eraserView.setMODE(3);
            eraserView.invalidate();
        } else if (view.getId() == R.id.save_btn) {
                // The dialog cannot be cancelled and is passed to the ProgressTask, with 0 for
                // save and 1 for share. The work runs off the UI thread.
                ProgressDialog progressDialog = ProgressDialog.show(this, "", getString(R.string.saving) + "...", true);
                progressDialog.setCancelable(false);
                new Thread(new ProgressTask(this, progressDialog, 0)).start();
        } else if (view.getId() == R.id.pasteback_btn) {
                showControlsForMode(R.id.pasteback_btn);
            eraserView.setInteractive(true);
            canvasLayout.setOnTouchListener(null);
            eraserView.setMODE(4);
            eraserView.invalidate();
        } else if (view.getId() == R.id.share_btn) {
                ProgressDialog progressDialog = ProgressDialog.show(this, "", getString(R.string.sharing) + "...", true);
                progressDialog.setCancelable(false);
                new Thread(new ProgressTask(this, progressDialog, 1)).start();
        } else if (view.getId() == R.id.reset_btn) {
                // Editing is switched off and the canvas gets a new FunctionCallback with touchId
                // -1. It pans and zooms, with the scale held between 0.5 and 8.
                eraserView.setInteractive(false);
            View frameLayout = canvasLayout;
            FunctionCallback gestureHandler = new FunctionCallback();
            gestureHandler.touchId = -1;
            gestureHandler.gestureHandler = new GestureHandler(new GestureListener(gestureHandler));
            gestureHandler.maxScale = 8.0f;
            gestureHandler.minScale = 0.5f;
            frameLayout.setOnTouchListener(gestureHandler);
                showControlsForMode(R.id.reset_btn);
            eraserView.setMODE(0);
            eraserView.invalidate();
        } else if (view.getId() == R.id.sticker_options_holder) {
                // setAnimating is true for the left panel and false for the right. Both panels
                // lose any running animation.
                eraserView.setAnimating(true);
            leftPanelLayout.clearAnimation();
            rightPanelLayout.clearAnimation();
        } else if (view.getId() == R.id.sticker_custom_holder) {
                eraserView.setAnimating(false);
            leftPanelLayout.clearAnimation();
            rightPanelLayout.clearAnimation();
        } else if (view.getId() == R.id.doneButton) {
                // A null final bitmap ends the activity without setting a result.
                resultBitmap = eraserView.getFinalBitmap();
            if (resultBitmap != null) {
                try {
                    // Scale with a margin on every side, cut the margin off, then fit to the target size
                    id = BitmapHelper.dpToPx(42.0f, this);
                    resultBitmap = BitmapHelper.scaleBitmap(resultBitmap, (targetWidth + id) + id, (targetHeight + id) + id);
                    resultBitmap = Bitmap.createBitmap(resultBitmap, id, id, resultBitmap.getWidth() - (id + id), resultBitmap.getHeight() - (id + id));
                    resultBitmap = Bitmap.createScaledBitmap(resultBitmap, targetWidth, targetHeight, true);
                    resultBitmap = BitmapHelper.mergeBitmaps(originalBitmap, resultBitmap);
                    // The source is matched ignoring case. An unknown source stores the bitmap
                    // nowhere, but the activity still reports success.
                    if (openFromSource.equalsIgnoreCase("openFromNeon")) {
                        NeonLayout.erasedBitmap = resultBitmap;
                    } else if (openFromSource.equalsIgnoreCase("openFromDrip")) {
                        DripLayout.erasedBitmap = resultBitmap;
                    } else if (openFromSource.equalsIgnoreCase("openFromMotion")) {
                        MotionLayout.erasedBitmap = resultBitmap;
                    } else if (openFromSource.equalsIgnoreCase("openFromArt")) {
                        ArtLayout.erasedBitmap = resultBitmap;
                    } else if (openFromSource.equalsIgnoreCase("openFromWing")) {
                        WingLayout.erasedBitmap = resultBitmap;
                    }
                    // -1 is Activity.RESULT_OK.
                    setResult(-1);
                    finish();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Feature 1 is Window.FEATURE_NO_TITLE and flag 1024 is FLAG_FULLSCREEN. The feature
        // request must come before setContentView.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.sticker_activity);
        // Replaces the default handler for uncaught exceptions on every thread of the process, not
        // only this screen.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        openFromSource = getIntent().getStringExtra("openFrom");
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out);
        toolbarLayout = findViewById(R.id.center_holder);
        eraseButtonLayout = findViewById(R.id.erase_btn);
        mode1Layout = findViewById(R.id.clean_btn);
        mode4Layout = findViewById(R.id.pasteback_btn);
        mode3Layout = findViewById(R.id.draw_btn);
        resetLayout = findViewById(R.id.reset_btn);
        canvasLayout = findViewById(R.id.editing_holder);
        opacityControls = findViewById(R.id.sticker_opacity_ll);
        featherControls = findViewById(R.id.sticker_feather_ll);
        sizeControls = findViewById(R.id.sticker_size_ll);
        leftPanelLayout = findViewById(R.id.sticker_options_holder);
        rightPanelLayout = findViewById(R.id.sticker_custom_holder);
        shareButton = findViewById(R.id.share_btn);
        saveButton = findViewById(R.id.save_btn);
        backButton = findViewById(R.id.cancelButton);
        applyButton = findViewById(R.id.doneButton);
        patternButton = findViewById(R.id.pattern_btn);
        patternView = findViewById(R.id.pattern_holder);
        titleView = findViewById(R.id.face_center);
        subtitleView = findViewById(R.id.face_powerup_tv);
        hintView = findViewById(R.id.press_ht_tv);
        valueView = findViewById(R.id.progress_val_tv);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        // Save and share start disabled, and nothing in this class enables them again.
        shareButton.setEnabled(false);
        saveButton.setEnabled(false);
        applyButton.setOnClickListener(this);
        patternButton.setOnClickListener(this);
        mode1Layout.setOnClickListener(this);
        eraseButtonLayout.setOnClickListener(this);
        mode3Layout.setOnClickListener(this);
        resetLayout.setOnClickListener(this);
        mode4Layout.setOnClickListener(this);
        leftPanelLayout.setOnClickListener(this);
        rightPanelLayout.setOnClickListener(this);
        featherSeekBar = findViewById(R.id.sticker_feather_sb);
        opacitySeekBar = findViewById(R.id.sticker_opacity_sb);
        sizeSeekBar = findViewById(R.id.sticker_size_sb);
        // Each slider gets its own listener index: feather 0, opacity 1, size 2, hardness 3 and
        // spacing 4.
        featherSeekBar.setOnSeekBarChangeListener(new MusicGroupListener(this, 0));
        opacitySeekBar.setOnSeekBarChangeListener(new MusicGroupListener(this, 1));
        sizeSeekBar.setOnSeekBarChangeListener(new MusicGroupListener(this, 2));
        hardnessSeekBar = findViewById(R.id.sticker_hardness_sb);
        hardnessSeekBar.setOnSeekBarChangeListener(new MusicGroupListener(this, 3));
        spacingSeekBar = findViewById(R.id.sticker_spacing_sb);
        spacingSeekBar.setOnSeekBarChangeListener(new MusicGroupListener(this, 4));
        isInitializing = false;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        // Takes 120 dp off the display height for the panels around the canvas.
        canvasHeight = height - BitmapHelper.dpToPx(120.0f, this);
        patternIndex = 1;
        // Posted to the canvas, so the action runs on the UI thread one second after onCreate.
        canvasLayout.postDelayed(new DelayedAction(this, 25), 1000);
    }

    @Override
    public final void onDestroy() {
        // The bitmap is static, so it would stay in memory after this activity unless it is
        // released here.
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
        try {
            // A showing dialog is dismissed here. A null eraserView lands in the
            // NullPointerException branch.
            if (eraserView.progressDialog != null && eraserView.progressDialog.isShowing()) {
                eraserView.progressDialog.dismiss();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // The superclass call runs last, after the static bitmap and any dialog are released.
        super.onDestroy();
    }
}
