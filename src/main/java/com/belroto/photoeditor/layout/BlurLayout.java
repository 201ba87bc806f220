/*
 * Wires up the blur screen's views and buttons, keeps the brush and strength bars in step with the
 * blur view, and hands the rendered result back. onCreate assigns the views and bars to static
 * fields, so code outside an instance sees whichever screen ran onCreate last. The photo is loaded
 * only after the container has been measured, through the task posted at the end of onCreate.
 * Subclasses decide how leaving without saving looks through showExitDialog and exitWithoutDialog;
 * the back key reaches showExitDialog through discardChanges.
 */
package com.belroto.photoeditor.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belroto.photoeditor.R;
import com.belroto.photoeditor.customview.AmoBlurView;
import com.belroto.photoeditor.draw.BlurBrushView;
import com.facebook.appevents.l_2;

import analytics.AnalyticsLogger;
import app.editor.stickers.PermissionAwareActivity;
import app.input.TaskRunnable;
import app.listeners.BlurApplyClickListener;
import app.listeners.BlurCancelClickListener;
import app.listeners.BlurDarkThemeClickListener;
import app.listeners.BlurDialogClickListener;
import app.listeners.BlurLightThemeClickListener;
import app.listeners.BlurRadiusClickListener;
import app.listeners.BlurResetClickListener;
import app.listeners.BlurSelectClickListener;

/**
 * The blur screen: strokes on the photo blur it (tinted light or dark when a theme is chosen), the
 * eraser takes the blur away. The photo comes in through AnalyticsLogger.sharedBitmap and the
 * result goes back the same way with RESULT_OK. Changing the strength asks first, since it blurs
 * the photo again and drops the strokes. The screen that extends this one supplies the exit.
 */
public abstract class BlurLayout extends PermissionAwareActivity implements SeekBar.OnSeekBarChangeListener {
    /**
     * ARGB tints that share alpha 0x66 (102 of 255, about 40 percent): white for the light theme,
     * black for the dark one.
     */
    public static final int lightTheme = 0x66FFFFFF;
    public static final int darkTheme = 0x66000000;
    public static Bitmap loadedBitmap;
    public static Bitmap blurredBitmap;
    /**
     * Static and overwritten by each onCreate, so these point at the views of the most recent
     * instance.
     */
    public static AmoBlurView blurView;
    public static BlurBrushView shapeView;
    public static SeekBar radiusSeekBar;
    public static SeekBar offsetSeekBar;
    public static SeekBar strengthSeekBar;

    public Bitmap imageSource;
    public View imageContainer;
    public ImageView lightIcon;
    public ImageView darkIcon;
    public TextView lightLabel;
    public TextView darkLabel;
    public boolean lightThemeActive;
    /**
     * The strength at the start of a drag, compared on release to decide whether to ask.
     */
    public int savedProgress;

    public abstract void exitWithoutDialog();

    public abstract void showExitDialog();

    /** A blurred copy of the whole bitmap; a larger radius blurs more. */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, int radius) {
        // A radius below 1, such as 0 from a bar at its start, is raised to 1 before blurring.
        return l_2.n(bitmap, Math.max(1, radius));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_blur);
        // Read once here; applyChanges writes the result back into the same static field.
        imageSource = AnalyticsLogger.sharedBitmap;
        imageContainer = findViewById(R.id.blur_container);
        blurView = findViewById(R.id.blur_view);
        shapeView = findViewById(R.id.blur_shape_view);
        radiusSeekBar = findViewById(R.id.blur_radius_seek);
        offsetSeekBar = findViewById(R.id.blur_offset_seek);
        strengthSeekBar = findViewById(R.id.blur_strength_seek);
        lightIcon = findViewById(R.id.iv_blur_light);
        darkIcon = findViewById(R.id.iv_blur_dark);
        lightLabel = findViewById(R.id.tv_blur_light);
        darkLabel = findViewById(R.id.tv_blur_dark);
        // The bar starts at 0 while the radius starts at 1, so a blurRadius of 10 shows as
        // progress 9.
        strengthSeekBar.setProgress(blurView.blurRadius - 1);
        // Only the brush and strength bars get this listener; strength is acted on at release, not
        // while dragging.
        radiusSeekBar.setOnSeekBarChangeListener(this);
        strengthSeekBar.setOnSeekBarChangeListener(this);
        findViewById(R.id.btn_blur_light).setOnClickListener(new BlurLightThemeClickListener(this));
        findViewById(R.id.btn_blur_dark).setOnClickListener(new BlurDarkThemeClickListener(this));
        findViewById(R.id.btn_blur_eraser).setOnClickListener(new BlurSelectClickListener());
        findViewById(R.id.btn_blur_fit).setOnClickListener(new BlurRadiusClickListener());
        findViewById(R.id.btn_blur_reset).setOnClickListener(new BlurResetClickListener());
        findViewById(R.id.iv_blur_done).setOnClickListener(new BlurApplyClickListener(this));
        findViewById(R.id.iv_blur_close).setOnClickListener(new BlurCancelClickListener(this));
        // The photo is scaled to the container, so it is loaded once the container is measured.
        imageContainer.post(new TaskRunnable(this, 4));
    }

    public void applyChanges() {
        // The result is stored before finishing, so the calling screen can read it once this one
        // returns RESULT_OK.
        AnalyticsLogger.sharedBitmap = blurView.renderResult();
        setResult(RESULT_OK);
        closeEditor();
    }

    public void discardChanges() {
        // Leaving without saving always goes through the subclass's dialog, and the back key takes
        // the same path.
        showExitDialog();
    }

    public void closeEditor() {
        finish();
    }

    @Override
    public void onBackPressed() {
        discardChanges();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == radiusSeekBar) {
            // Adding 50 keeps the size above zero, and the sum is divided by the view's current
            // scale: progress 0 at scale 2 gives 25, and progress 50 at scale 1 gives 100.
            AmoBlurView.brushSize = (progress + 50) / blurView.currentScale;
            // The preview shape gets the same value so it matches the brush; then the shape
            // redraws and the blur view updates its brush.
            shapeView.setShapeRadiusRatio((progress + 50) / blurView.currentScale);
            shapeView.invalidate();
            blurView.updateBrush();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar == strengthSeekBar) {
            // Recorded when the drag starts, before any change is made.
            savedProgress = seekBar.getProgress();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // No dialog when the bar ends where it began, for example dragged from 9 and back to 9;
        // otherwise OK and Cancel go to BlurDialogClickListener with modes 0 and 1.
        if (seekBar == strengthSeekBar && seekBar.getProgress() != savedProgress) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.blur_strength_question)
                    .setPositiveButton(android.R.string.ok, new BlurDialogClickListener(this, 0))
                    .setNegativeButton(android.R.string.cancel, new BlurDialogClickListener(this, 1))
                    .show();
        }
    }
}
