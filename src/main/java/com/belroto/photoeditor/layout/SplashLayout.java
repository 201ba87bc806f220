/*
 * Runs a color-splash editing screen: the loaded photo is kept as originalBitmap, a grayscale copy
 * is made, and a splash view paints between them with a brush whose size and opacity come from two
 * seek bars. Choosing a color in the horizontal list rebuilds the grayscale copy, tints it with
 * that color and hands it to the splash view. The bitmaps, seek bars, brush preview and splash
 * view are static fields filled in onCreate, so onCreate must run before any color or seek-bar
 * callback reads them.
 */
package com.belroto.photoeditor.layout;

import app.adapters.ColorAdapter;
import app.adapters.ColorSelectListener;
import app.editor.stickers.PermissionAwareActivity;
import listeners.ColorItem;
import listeners.ColorViewHolder2;
import listeners.FilterViewHolder;
import listeners.ListHelper;
import app.listeners.SplashResetClickListener;
import app.main.ClickHandler;
import app.presenters.GuideDialogFragment;
import app.ui.widgets.BetweenSpacesItemDecoration;
import listeners.SplashApplyClickListener;
import listeners.SplashCancelClickListener;
import listeners.SplashEditClickListener;
import listeners.SplashSaveClickListener;
import views.ViewInflater;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;
import com.belroto.photoeditor.customview.AmoSplashView;
import com.belroto.photoeditor.draw.SplashBrushView;
import com.google.android.gms.internal.ads.Pm;

import java.util.Vector;

public class SplashLayout extends PermissionAwareActivity implements SeekBar.OnSeekBarChangeListener, ColorSelectListener {
    /**
     * Source photo; onCreate keeps its previous value when no shared bitmap is available.
     */
    public static Bitmap originalBitmap;

    /**
     * Grayscale copy of originalBitmap, replaced by a freshly tinted copy on every color
     * selection.
     */
    public static Bitmap coloredBitmap;

    /**
     * Display width in pixels, read once in onCreate.
     */
    public static int screenWidth;

    /**
     * Replaced with a new empty Vector on every onCreate.
     */
    public static Vector history;
    public static SplashBrushView brush;
    public static SeekBar alphaSeek;
    public static SeekBar radiusSeek;
    public static AmoSplashView splashEditor;

    public Pm updateTask;

    public ImageView eraserIcon;

    public ImageView blurIcon;

    public ImageView blockIcon;

    public TextView eraserText;

    public TextView noBlurText;

    public TextView lusterText;

    public RecyclerView filterRecycler;
    public RelativeLayout rlEditTools;

    /**
     * Draws the input through a color matrix with saturation 0 into a new bitmap of the same size,
     * giving a gray copy; the input is not changed. The copy uses ARGB_4444, so each channel keeps
     * only 4 bits.
     */
    public static Bitmap toGrayscale(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.0f);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        return createBitmap;
    }

    /**
     * Rebuilds coloredBitmap from originalBitmap and scales its channels by the chosen color. A
     * 4x5 color matrix with only the diagonal entries 0, 6, 12 and 18 set multiplies R, G, B and A
     * by their channel values over 256, with no offsets. For 0xFFFF8000, red is scaled by 255/256
     * ≈ 0.996, green by 128/256 = 0.5, blue by 0 and alpha by 255/256, so a gray pixel turns
     * orange.
     */
    @Override
    public final void onColorSelected(app.adapters.ColorItem option) {
        int i = option.color;
        if (option.enabled) {
            coloredBitmap = toGrayscale(originalBitmap);
            Canvas canvas = new Canvas(coloredBitmap);
            Paint paint = new Paint();
            // Scale the grayscale copy's channels by the selected color
            float[] matrix = new float[20];
            float f = (((float) ((i >> 16) & 255)) * 1.0f) / 256.0f;
            matrix[0] = f;
            matrix[6] = (((float) ((i >> 8) & 255)) * 1.0f) / 256.0f;
            matrix[12] = (((float) (i & 255)) * 1.0f) / 256.0f;
            matrix[18] = (((float) ((i >> 24) & 255)) * 1.0f) / 256.0f;
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            // The bitmap is drawn onto its own canvas, so the filter tints it in place.
            canvas.drawBitmap(coloredBitmap, 0.0f, 0.0f, paint);
            splashEditor.colorBitmap = coloredBitmap;
            // Copies the view's current transform into its matrixValues array before the refresh
            // below.
            splashEditor.transformMatrix.getValues(splashEditor.matrixValues);
        } else {
            coloredBitmap = toGrayscale(originalBitmap);
            Canvas canvas2 = new Canvas(coloredBitmap);
            Paint paint2 = new Paint();
            float[] matrix2 = new float[20];
            matrix2[0] = (((float) ((i >> 16) & 255)) * 1.0f) / 256.0f;
            matrix2[6] = (((float) ((i >> 8) & 255)) * 1.0f) / 256.0f;
            matrix2[12] = (((float) (i & 255)) * 1.0f) / 256.0f;
            matrix2[18] = (((float) ((i >> 24) & 255)) * 1.0f) / 256.0f;
            paint2.setColorFilter(new ColorMatrixColorFilter(matrix2));
            canvas2.drawBitmap(coloredBitmap, 0.0f, 0.0f, paint2);
            splashEditor.colorBitmap = coloredBitmap;
            splashEditor.transformMatrix.getValues(splashEditor.matrixValues);
        }
        splashEditor.refresh();
        splashEditor.color = i;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Feature 1 hides the title bar and flag 1024 makes the window fullscreen; window features
        // must be requested before setContentView.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_splash);
        Thread.setDefaultUncaughtExceptionHandler(new crash.CrashHandler());
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rl_OVERLAY_EDITOR);
        brush = (SplashBrushView) findViewById(R.id.all_photo_brush);
        history = new Vector();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        screenWidth = point.x;
        splashEditor = (AmoSplashView) findViewById(R.id.touch_view);
        Bitmap bitmap = analytics.AnalyticsLogger.sharedBitmap;
        if (bitmap != null) {
            originalBitmap = bitmap;
        }
        // originalBitmap must be non-null here, either from the shared bitmap or kept from an
        // earlier run.
        coloredBitmap = toGrayscale(originalBitmap);
        this.eraserIcon = (ImageView) findViewById(R.id.iv_splash_eraser);
        this.blurIcon = (ImageView) findViewById(R.id.iv_splash_blur);
        this.blockIcon = (ImageView) findViewById(R.id.iv_splash_block);
        this.eraserText = (TextView) findViewById(R.id.tv_eraser);
        this.noBlurText = (TextView) findViewById(R.id.tv_no_blur);
        this.lusterText = (TextView) findViewById(R.id.tv_luster);
        this.rlEditTools = (RelativeLayout) findViewById(R.id.rlEditTools);
        radiusSeek = (SeekBar) findViewById(R.id.radius_seek);
        alphaSeek = (SeekBar) findViewById(R.id.alpha_seek);
        // Radius progress runs 0 to 100 and alpha progress 0 to 240. The initial progress is set
        // before the listeners are attached, so these calls do not reach onProgressChanged.
        radiusSeek.setMax(100);
        alphaSeek.setMax(240);
        radiusSeek.setProgress((int) splashEditor.radiusRatio);
        alphaSeek.setProgress(splashEditor.alpha);
        radiusSeek.setOnSeekBarChangeListener(this);
        alphaSeek.setOnSeekBarChangeListener(this);
        splashEditor.setup();
        Handler handler = new Handler();
        // Posted to a Handler made on this thread, so the task runs after onCreate returns rather
        // than inside it.
        this.updateTask = new Pm(23, this, handler, false);
        handler.post(this.updateTask);
        // The guide shows when "guide_splash" is absent or true. It is then stored as false, so
        // it shows only once.
        if (getSharedPreferences("QUSHOT", 0).getBoolean("guide_splash", true)) {
            getSharedPreferences("QUSHOT", 0).edit().putBoolean("guide_splash", false).apply();
            GuideDialogFragment.newInstance(getString(R.string.ld_pl_draw_it)).show(getSupportFragmentManager(), "BottomGuideDialogFragment");
        }
        this.filterRecycler = (RecyclerView) findViewById(R.id.recyclerFilter);
        ViewInflater.setupLayoutManager(this.filterRecycler, 0);
        ColorAdapter adapter = new ColorAdapter(this);
        this.filterRecycler.setAdapter(adapter);
        this.filterRecycler.addItemDecoration(new BetweenSpacesItemDecoration(0, 10, 1));
        this.filterRecycler.setVisibility(0);
        // Each tool button gets its own listener; the listeners built with this activity can reach
        // its views and fields.
        findViewById(R.id.btn_action_eraser).setOnClickListener(new ColorItem(this));
        findViewById(R.id.btn_action_blur).setOnClickListener(new ColorViewHolder2(this));
        findViewById(R.id.iv_splash_edit).setOnClickListener(new SplashEditClickListener(this));
        findViewById(R.id.iv_splash_done).setOnClickListener(new SplashApplyClickListener(this));
        findViewById(R.id.iv_splash_undo).setOnClickListener(new SplashCancelClickListener(this));
        findViewById(R.id.iv_splash_paint).setOnClickListener(new ListHelper());
        findViewById(R.id.iv_splash_eye).setOnClickListener(new SplashSaveClickListener());
        findViewById(R.id.iv_splash_eye_off).setOnClickListener(new ClickHandler(this, 1));
        findViewById(R.id.iv_splash_touch).setOnClickListener(new SplashResetClickListener());
        findViewById(R.id.iv_splash_blend).setOnClickListener(new FilterViewHolder());
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // A result code of -1 (RESULT_OK) for request 2 returns at once; any other result without
        // a data Uri is only logged.
        if (i2 == -1 && i == 2) {
            return;
        }
        if (intent == null || intent.getData() == null) {
            Log.e("TAG", "");
        } else if (i == 3) {
            intent.getData();
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        int id = seekBar.getId();
        // The two seek bars are told apart by view id, since this activity listens to both.
        if (id != R.id.alpha_seek) {
            if (id == R.id.radius_seek) {
                Log.wtf("radious :", "" + radiusSeek.getProgress());
                AmoSplashView splashView = splashEditor;
                // The brush size is progress plus 10, divided by the view's zoom scale so it stays
                // the same size on screen. For example, progress 40 at scale 2.0 gives 50 / 2 =
                // 25; unscaled values run from 10 to 110. brushSize is static on AmoSplashView, so
                // every instance shares it.
                AmoSplashView.brushSize = ((float) (radiusSeek.getProgress() + 10)) / splashView.currentScale;
                splashEditor.updateBrush();
            }
        } else {
            // Shows the brush preview shape using the splash view's radius ratio, with the paint
            // alpha set to the raw progress (0 to 240).
            brush.hideShape = false;
            SplashBrushView splashBrushView = brush;
            splashBrushView.setShapeRadiusRatio(splashEditor.radiusRatio);
            ((Paint) splashBrushView.shapeHolder.paint).setAlpha(alphaSeek.getProgress());
            brush.invalidate();
            // The editor's alpha is progress plus 15, so it runs from 15 to 255; progress 240
            // gives fully opaque 255.
            splashEditor.alpha = i + 15;
            splashEditor.updateBrush();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Bitmap createBitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap copy = createBitmap.copy(config, true);
        new Paint(1).setColor(-16711936);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
