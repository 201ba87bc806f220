/*
 * The photo editor screen. onCreate finds every view, wires the buttons, sliders and tool lists to
 * small listener objects that each carry a kind number choosing their action, and then loads the
 * picked file through EditorTask kind 12. A tool opens by sliding its panel over the main tools;
 * resetPanels and refreshEditor close every panel, attach the image area to the main tools again
 * and refit the image. Effect screens return their image through a static shared bitmap, read in
 * onActivityResult. Back consults photoView.historyIndex and actionState to decide between asking
 * first, closing a tool and leaving.
 */
package com.belroto.photoeditor.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;
import com.belroto.photoeditor.customview.AmoView;
import com.belroto.photoeditor.layout.SplashLayout;
import com.belroto.photoeditor.utils.DegreeSeekBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsLogger;
import app.adapters.EffectItem2;
import app.adapters.FilterAdapter2;
import app.adapters.ItemData;
import app.adapters.MagicBrushAdapter;
import app.adapters.MultiTypeCardAdapter;
import app.adapters.TextureItem;
import app.adapters.ToolItem;
import app.brush.MagicBrush;
import app.editimg.listeners.EditImageCallback;
import app.editor.EditorHost;
import app.editor.stickers.BitmapAssetLoader;
import app.editor.stickers.BitmapCallback;
import app.editor.stickers.DelayedEditorTask;
import app.editor.stickers.EditorButtonClickListener;
import app.editor.stickers.EditorCallbacks;
import app.editor.stickers.EditorClickListener;
import app.editor.stickers.EditorTask;
import app.editor.stickers.EditorTouchListener;
import app.editor.stickers.SliderChangeListener;
import app.network2.MultiTypeHolder;
import app.sticker.StickerItem;
import control.EditorController;
import listeners.FilterSelectListener;

import org.wysaid.nativePort.CGENativeLibrary;

/**
 * The photo editor's screen: the image opened from SELECTED_PHOTOS (a file path), the tool tabs
 * and the panels each tool slides up. Effect screens are started for result 900 and hand their
 * image back through AnalyticsLogger.sharedBitmap. The screen that extends this one supplies the
 * dialogs and the result (EditImageCallback).
 */
public abstract class AvnEditorActivity extends AppCompatActivity implements EditorHost, EditImageCallback, FilterSelectListener {
    /** Request code of every effect screen started from the editor. */
    public static final int REQUEST_EFFECT = 900;
    public static int dialogFlag;

    public ConstraintLayout root;
    /**
     * All of these are filled by findViewById in onCreate and stay null until then, so none of the
     * helpers below may run before onCreate.
     */
    public View mainToolbar, loadingView, mainToolsPanel, brightnessTab, effectsTab, drawTab, splashTab, cutoutTab, textTab, brightnessTabIndicator, effectsTabIndicator, drawTabIndicator, splashTabIndicator, cutoutTabIndicator, textTabIndicator, brushOptionsPanel, brushActionBar, brushToolButton, brushSizeLayout, brushOpacityLayout, brushEraserSizeLayout, brushEraserLayout, brushEraserIndicator, magicOptionsPanel, magicActionBar, magicToolButton, magicSizeLayout, magicOpacityLayout, magicEraserSizeLayout, magicEraserLayout, magicEraserIndicator, simpleBrushOptionsPanel, simpleBrushActionBar, simpleBrushToolButton, simpleBrushSizeLayout, simpleBrushEraserSizeLayout, simpleBrushEraserLayout, simpleBrushEraserIndicator, overlayPanel, overlayHeaderLayout, overlayIntensityLayout, overlayControlsLayout, secondaryLayout, filterHeaderLayout, filterControlsLayout, effectPanel, panelE0, panelF0, panelD0, panelL0, panelM0, panelTop, panelU0, panelV0, panelX0, panelY0, savePanel, stickerPanel;
    public RelativeLayout targetView;
    /**
     * Holds the current bitmap, its stickers, the edit history index, the drawing brush and the GL
     * surface; most edits go through it.
     */
    public AmoView photoView;
    public TextView brightnessTabLabel, effectsTabLabel, drawTabLabel, splashTabLabel, cutoutTabLabel, textTabLabel, brushToolTitle, brushSizeText, brushOpacityText, brushEraserSizeText, brushSizeButton, brushOpacityButton, brushEraserButton, magicToolTitle, magicSizeText, magicOpacityText, magicEraserSizeText, magicSizeButton, magicOpacityButton, magicEraserButton, simpleBrushToolTitle, simpleBrushSizeText, simpleBrushEraserSizeText, simpleBrushSizeButton, simpleBrushEraserButton;
    public SeekBar brushSizeSeekBar, brushOpacitySeekBar, brushEraserSizeSeekBar, magicSizeSeekBar, magicOpacitySeekBar, magicEraserSizeSeekBar, simpleBrushSizeSeekBar, simpleBrushEraserSizeSeekBar, overlaySeekBar;
    public RecyclerView colorOverlayRecycler, galaxyOverlayRecycler, hardmixOverlayRecycler, lightOverlayRecycler, loveOverlayRecycler, prismOverlayRecycler, filterRecycler;
    /**
     * Set in onCreate to span -50 to 50 and used as the filter intensity control.
     */
    public DegreeSeekBar degreeBar;
    /**
     * Built in onCreate from photoView's brush and GL surface; switches brush drawing mode on and
     * off.
     */
    public EditorController editorController;
    /**
     * The degree bar changes filter intensity only while this is non-null and its mode is 0.
     */
    public FilterAdapter2 filterAdapter;
    /**
     * These thumbnail lists are final and start empty, so they are filled in place and never
     * replaced.
     */
    public final List<Bitmap> filterThumbs = new ArrayList<>();
    public final List<Bitmap> colorOverlayThumbs = new ArrayList<>();
    public final List<Bitmap> galaxyOverlayThumbs = new ArrayList<>();
    public final List<Bitmap> hardmixOverlayThumbs = new ArrayList<>();
    public final List<Bitmap> lightOverlayThumbs = new ArrayList<>();
    public final List<Bitmap> loveOverlayThumbs = new ArrayList<>();
    public final List<Bitmap> prismOverlayThumbs = new ArrayList<>();
    /** The code of the tool picked last. */
    public String featureCode;
    public int editMode;
    /** 1 while leaving asks first, 0 once the exit is confirmed. */
    public int actionState = 1;
    public Object activeTextFragment;

    /**
     * A disabled view is dimmed to half opacity so its state can be seen; enabling restores full
     * opacity.
     */
    public static void setViewEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1f : 0.5f);
    }

    /**
     * Uses the selected state, which resetToolbar and the showPanel methods use to highlight the
     * active drawing tool.
     */
    public static void setToolActive(View view, boolean active) {
        view.setSelected(active);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden panel takes no space and the layout closes around
     * it.
     */
    public static void setPanelVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The order matters: the layout is set before any lookup, the views are found before
     * editorController is built from photoView, listeners come next, and the image is loaded last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avn_editor);
        root = findViewById(R.id.root);
        mainToolbar = findViewById(R.id.mainToolbar);
        targetView = findViewById(R.id.targetView);
        photoView = findViewById(R.id.photoView);
        loadingView = findViewById(R.id.loadingView);
        mainToolsPanel = findViewById(R.id.mainToolsPanel);
        brightnessTab = findViewById(R.id.brightnessTab);
        effectsTab = findViewById(R.id.effectsTab);
        drawTab = findViewById(R.id.drawTab);
        splashTab = findViewById(R.id.splashTab);
        cutoutTab = findViewById(R.id.cutoutTab);
        textTab = findViewById(R.id.textTab);
        brightnessTabLabel = findViewById(R.id.brightnessTabLabel);
        brightnessTabIndicator = findViewById(R.id.brightnessTabIndicator);
        effectsTabLabel = findViewById(R.id.effectsTabLabel);
        effectsTabIndicator = findViewById(R.id.effectsTabIndicator);
        drawTabLabel = findViewById(R.id.drawTabLabel);
        drawTabIndicator = findViewById(R.id.drawTabIndicator);
        splashTabLabel = findViewById(R.id.splashTabLabel);
        splashTabIndicator = findViewById(R.id.splashTabIndicator);
        cutoutTabLabel = findViewById(R.id.cutoutTabLabel);
        cutoutTabIndicator = findViewById(R.id.cutoutTabIndicator);
        textTabLabel = findViewById(R.id.textTabLabel);
        textTabIndicator = findViewById(R.id.textTabIndicator);
        brushOptionsPanel = findViewById(R.id.brushOptionsPanel);
        brushActionBar = findViewById(R.id.brushActionBar);
        brushToolTitle = findViewById(R.id.brushToolTitle);
        brushToolButton = findViewById(R.id.brushToolButton);
        brushSizeLayout = findViewById(R.id.brushSizeLayout);
        brushSizeSeekBar = findViewById(R.id.brushSizeSeekBar);
        brushSizeText = findViewById(R.id.brushSizeText);
        brushOpacityLayout = findViewById(R.id.brushOpacityLayout);
        brushOpacitySeekBar = findViewById(R.id.brushOpacitySeekBar);
        brushOpacityText = findViewById(R.id.brushOpacityText);
        brushEraserSizeLayout = findViewById(R.id.brushEraserSizeLayout);
        brushEraserSizeSeekBar = findViewById(R.id.brushEraserSizeSeekBar);
        brushEraserSizeText = findViewById(R.id.brushEraserSizeText);
        brushEraserLayout = findViewById(R.id.brushEraserLayout);
        brushEraserIndicator = findViewById(R.id.brushEraserIndicator);
        brushSizeButton = findViewById(R.id.brushSizeButton);
        brushOpacityButton = findViewById(R.id.brushOpacityButton);
        brushEraserButton = findViewById(R.id.brushEraserButton);
        magicOptionsPanel = findViewById(R.id.magicOptionsPanel);
        magicActionBar = findViewById(R.id.magicActionBar);
        magicToolTitle = findViewById(R.id.magicToolTitle);
        magicToolButton = findViewById(R.id.magicToolButton);
        magicSizeLayout = findViewById(R.id.magicSizeLayout);
        magicSizeSeekBar = findViewById(R.id.magicSizeSeekBar);
        magicSizeText = findViewById(R.id.magicSizeText);
        magicOpacityLayout = findViewById(R.id.magicOpacityLayout);
        magicOpacitySeekBar = findViewById(R.id.magicOpacitySeekBar);
        magicOpacityText = findViewById(R.id.magicOpacityText);
        magicEraserSizeLayout = findViewById(R.id.magicEraserSizeLayout);
        magicEraserSizeSeekBar = findViewById(R.id.magicEraserSizeSeekBar);
        magicEraserSizeText = findViewById(R.id.magicEraserSizeText);
        magicEraserLayout = findViewById(R.id.magicEraserLayout);
        magicEraserIndicator = findViewById(R.id.magicEraserIndicator);
        magicSizeButton = findViewById(R.id.magicSizeButton);
        magicOpacityButton = findViewById(R.id.magicOpacityButton);
        magicEraserButton = findViewById(R.id.magicEraserButton);
        simpleBrushOptionsPanel = findViewById(R.id.simpleBrushOptionsPanel);
        simpleBrushActionBar = findViewById(R.id.simpleBrushActionBar);
        simpleBrushToolTitle = findViewById(R.id.simpleBrushToolTitle);
        simpleBrushToolButton = findViewById(R.id.simpleBrushToolButton);
        simpleBrushSizeLayout = findViewById(R.id.simpleBrushSizeLayout);
        simpleBrushSizeSeekBar = findViewById(R.id.simpleBrushSizeSeekBar);
        simpleBrushSizeText = findViewById(R.id.simpleBrushSizeText);
        simpleBrushEraserSizeLayout = findViewById(R.id.simpleBrushEraserSizeLayout);
        simpleBrushEraserSizeSeekBar = findViewById(R.id.simpleBrushEraserSizeSeekBar);
        simpleBrushEraserSizeText = findViewById(R.id.simpleBrushEraserSizeText);
        simpleBrushEraserLayout = findViewById(R.id.simpleBrushEraserLayout);
        simpleBrushEraserIndicator = findViewById(R.id.simpleBrushEraserIndicator);
        simpleBrushSizeButton = findViewById(R.id.simpleBrushSizeButton);
        simpleBrushEraserButton = findViewById(R.id.simpleBrushEraserButton);
        overlayPanel = findViewById(R.id.overlayPanel);
        overlayHeaderLayout = findViewById(R.id.overlayHeaderLayout);
        overlayIntensityLayout = findViewById(R.id.overlayIntensityLayout);
        overlaySeekBar = findViewById(R.id.overlaySeekBar);
        overlayControlsLayout = findViewById(R.id.overlayControlsLayout);
        colorOverlayRecycler = findViewById(R.id.colorOverlayRecycler);
        galaxyOverlayRecycler = findViewById(R.id.galaxyOverlayRecycler);
        hardmixOverlayRecycler = findViewById(R.id.hardmixOverlayRecycler);
        lightOverlayRecycler = findViewById(R.id.lightOverlayRecycler);
        loveOverlayRecycler = findViewById(R.id.loveOverlayRecycler);
        prismOverlayRecycler = findViewById(R.id.prismOverlayRecycler);
        secondaryLayout = findViewById(R.id.secondaryLayout);
        filterHeaderLayout = findViewById(R.id.filterHeaderLayout);
        filterControlsLayout = findViewById(R.id.filterControlsLayout);
        degreeBar = findViewById(R.id.degreeBar);
        filterRecycler = findViewById(R.id.filterRecycler);
        effectPanel = findViewById(R.id.effectPanel);
        panelE0 = findViewById(R.id.panelE0);
        panelF0 = findViewById(R.id.panelF0);
        panelD0 = findViewById(R.id.panelD0);
        panelL0 = findViewById(R.id.panelL0);
        panelM0 = findViewById(R.id.panelM0);
        panelTop = findViewById(R.id.panelTop);
        panelU0 = findViewById(R.id.panelU0);
        panelV0 = findViewById(R.id.panelV0);
        panelX0 = findViewById(R.id.panelX0);
        panelY0 = findViewById(R.id.panelY0);
        savePanel = findViewById(R.id.savePanel);
        stickerPanel = findViewById(R.id.stickerPanel);
        // Needs photoView found above; it is built before any listener that may reach it is
        // attached.
        editorController = new EditorController(photoView.drawingBrush, photoView.getGLSurfaceView());
        // A tap on a text layer opens its text panel again.
        photoView.listener = new MultiTypeHolder(this);
        // Gives the native filter library a loader for the images it requests while applying
        // filter configs.
        CGENativeLibrary.setLoadImageCallback(new BitmapAssetLoader(this), null);

        // EditorButtonClickListener kinds used in this method: 0 to 7 the brush, simple brush and
        // magic buttons, 8 overlay close, 10 undo, 11 redo, 12 to 17 the tab labels, 18 back, 19
        // the size buttons.
        findViewById(R.id.btnEditorBack).setOnClickListener(new EditorButtonClickListener(this, 18));
        findViewById(R.id.btnEditorUndo).setOnClickListener(new EditorButtonClickListener(this, 10));
        findViewById(R.id.btnEditorRedo).setOnClickListener(new EditorButtonClickListener(this, 11));
        findViewById(R.id.btnEditorSave).setOnClickListener(new EditorClickListener(this));
        // Holding the image hides its preview until it is released.
        photoView.getGLSurfaceView().setOnTouchListener(new EditorTouchListener(this, 0));
        // Array order sets each label's kind as 12 plus its index: brightness 12, effects 13,
        // splash 14, draw 15, cutout 16, text 17. Splash comes before draw here, so reordering the
        // array changes which action a label triggers.
        TextView[] tabLabels = {brightnessTabLabel, effectsTabLabel, splashTabLabel, drawTabLabel, cutoutTabLabel, textTabLabel};
        for (int i = 0; i < tabLabels.length; i++) {
            tabLabels[i].setOnClickListener(new EditorButtonClickListener(this, 12 + i));
        }
        // The tool button and the panel button open the same crop screen.
        findViewById(R.id.btnToolCrop).setOnClickListener(v -> showCropFragment());
        findViewById(R.id.btnPanelCrop).setOnClickListener(v -> showCropFragment());
        findViewById(R.id.btnToolMirror).setOnClickListener(v -> showMirrorFragment(photoView.getCurrentBitmap()));
        findViewById(R.id.btnToolFrame).setOnClickListener(v -> showFrameFragment(frameOverlay()));
        findViewById(R.id.btnToolBlur).setOnClickListener(v -> openBlurLayout());
        findViewById(R.id.btnToolText).setOnClickListener(v -> showAddTextFragment());
        findViewById(R.id.btnToolShop).setOnClickListener(v -> openShop());
        findViewById(R.id.btnOverlayClose).setOnClickListener(new EditorButtonClickListener(this, 8));
        // Done keeps the overlay or filter: the filtered image becomes the editor's image.
        findViewById(R.id.btnOverlayDone).setOnClickListener(v -> new EditorTask(this, 1).execute());
        // Closing the filter list runs the same task as overlay Done.
        findViewById(R.id.btnFilterClose).setOnClickListener(v -> new EditorTask(this, 1).execute());

        // Kinds 0 to 2 belong to the brush panel, 3 and 4 to the simple brush panel, and 5 to 7 to
        // the magic panel.
        brushEraserButton.setOnClickListener(new EditorButtonClickListener(this, 0));
        brushToolButton.setOnClickListener(new EditorButtonClickListener(this, 1));
        brushOpacityButton.setOnClickListener(new EditorButtonClickListener(this, 2));
        simpleBrushEraserButton.setOnClickListener(new EditorButtonClickListener(this, 3));
        simpleBrushToolButton.setOnClickListener(new EditorButtonClickListener(this, 4));
        magicEraserButton.setOnClickListener(new EditorButtonClickListener(this, 5));
        magicToolButton.setOnClickListener(new EditorButtonClickListener(this, 6));
        magicOpacityButton.setOnClickListener(new EditorButtonClickListener(this, 7));
        // Any other action picks the size slider of the panel on screen.
        brushSizeButton.setOnClickListener(new EditorButtonClickListener(this, 19));
        magicSizeButton.setOnClickListener(new EditorButtonClickListener(this, 19));
        simpleBrushSizeButton.setOnClickListener(new EditorButtonClickListener(this, 19));
        // Each slider's array index becomes its SliderChangeListener kind: for example
        // overlaySeekBar gets 2 and simpleBrushSizeSeekBar gets 9. Index 1 is null, so no slider
        // gets kind 1, and the loop skips it.
        SeekBar[] sliders = {simpleBrushEraserSizeSeekBar, null, overlaySeekBar, brushSizeSeekBar, brushOpacitySeekBar,
                brushEraserSizeSeekBar, magicSizeSeekBar, magicOpacitySeekBar, magicEraserSizeSeekBar, simpleBrushSizeSeekBar};
        for (int i = 0; i < sliders.length; i++) {
            if (sliders[i] != null) {
                sliders[i].setOnSeekBarChangeListener(new SliderChangeListener(this, i));
            }
        }
        // Captured by the degree bar listener below, which passes intensity changes through it.
        EditorCallbacks callbacks = new EditorCallbacks(this);
        degreeBar.setDegreeRange(-50, 50);
        degreeBar.setScrollingListener(new DegreeSeekBar.ScrollingListener() {
            @Override
            public void onScrollStart() {
            }

            @Override
            public void onScroll(int currentDegrees) {
                // With no filter adapter, or with one whose mode is not 0, scrolling the bar
                // changes nothing.
                if (filterAdapter != null && filterAdapter.mode == 0) {
                    callbacks.onFilterIntensityChanged(currentDegrees);
                }
            }

            @Override
            public void onScrollEnd() {
            }
        });

        // The view type picks the card kind of each list: 3 the main tools, 1 effects, 0 drawing
        // tools, 2 textures. The effect, drawing and texture lists appear twice, in their tab and
        // in their panel, and each call builds its own adapter and a fresh item list.
        bindList(brightnessTab, 3, tools());
        bindList(effectsTab, 1, effects());
        bindList(findViewById(R.id.effectPanelList), 1, effects());
        bindList(drawTab, 0, drawTools());
        bindList(findViewById(R.id.panelE0List), 0, drawTools());
        bindList(splashTab, 2, textures());
        bindList(findViewById(R.id.panelF0List), 2, textures());
        // The first built magic brush becomes the current one before the list is shown, so the
        // magic tool can draw before a pick; buildItems must return at least one item or get(0)
        // throws.
        MagicBrushAdapter magicBrushes = new MagicBrushAdapter();
        magicBrushes.editor = this;
        photoView.drawingBrush.setCurrentMagicBrush((MagicBrush) MagicBrushAdapter.buildItems(this).get(0));
        RecyclerView magicBrushList = findViewById(R.id.magicBrushList);
        magicBrushList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        magicBrushList.setAdapter(magicBrushes);
        // Only the layout managers are set here; these lists get their adapters from other code.
        for (RecyclerView list : new RecyclerView[]{colorOverlayRecycler, galaxyOverlayRecycler, hardmixOverlayRecycler,
                lightOverlayRecycler, loveOverlayRecycler, prismOverlayRecycler, filterRecycler}) {
            list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        }

        // Without a SELECTED_PHOTOS path no image is loaded and the editor opens empty; a path is
        // turned into a file Uri for EditorTask kind 12.
        String path = getIntent().getStringExtra("SELECTED_PHOTOS");
        if (path != null) {
            new EditorTask(this, 12).execute(new Uri[]{Uri.fromFile(new File(path))});
        }
        // The sticker packs for the sticker panel.
        saveImageAsync();
        checkPurchaseStatus();
    }

    @Override
    protected void onDestroy() {
        clearCallback();
        super.onDestroy();
    }

    /**
     * The view must be a RecyclerView or the cast throws. The adapter gets this screen as its
     * payload, so its cards can reach the editor.
     */
    private void bindList(View view, int viewType, ArrayList items) {
        RecyclerView list = (RecyclerView) view;
        MultiTypeCardAdapter adapter = new MultiTypeCardAdapter(viewType);
        adapter.payload = this;
        adapter.items = items;
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
    }

    /**
     * Codes and titles are paired by index across 13 entries. The loop runs to codes.length, so a
     * title array that is too short throws and any extra titles are ignored.
     */
    private ArrayList tools() {
        ArrayList items = new ArrayList();
        String[] codes = {"filter", "adjust", "effects", "draw", "textures", "hsl", "blur", "square_blur", "ratio",
                "crop", "text", "sticker", "color_splash"};
        int[] titles = {R.string.tool_filter, R.string.tool_adjust, R.string.tool_effects, R.string.tool_draw,
                R.string.tool_textures, R.string.tool_hsl, R.string.tool_blur, R.string.tool_square_blur,
                R.string.tool_ratio, R.string.tool_crop, R.string.tool_text, R.string.tool_sticker, R.string.tool_color_splash};
        for (int i = 0; i < codes.length; i++) {
            items.add(new ToolItem(getString(titles[i]), R.drawable.ic_editor_tool, codes[i]));
        }
        return items;
    }

    /**
     * Eight effects, paired by index like the tools.
     */
    private ArrayList effects() {
        ArrayList items = new ArrayList();
        String[] codes = {"overlay", "neon", "splash", "pixlab", "art", "motion", "drip", "wing"};
        int[] titles = {R.string.tool_overlay, R.string.tool_neon, R.string.tool_splash, R.string.tool_pixlab,
                R.string.tool_art, R.string.tool_motion, R.string.tool_drip, R.string.tool_wing};
        for (int i = 0; i < codes.length; i++) {
            items.add(new EffectItem2(getString(titles[i]), R.drawable.ic_editor_tool, codes[i]));
        }
        return items;
    }

    /**
     * Five drawing tools, paired by index like the tools.
     */
    private ArrayList drawTools() {
        ArrayList items = new ArrayList();
        String[] codes = {"brush", "neon_brush", "magic_brush", "color_blur", "sketch"};
        int[] titles = {R.string.tool_brush, R.string.tool_neon_brush, R.string.tool_magic_brush,
                R.string.tool_color_blur, R.string.tool_sketch};
        for (int i = 0; i < codes.length; i++) {
            items.add(new ItemData(getString(titles[i]), R.drawable.ic_editor_tool, codes[i]));
        }
        return items;
    }

    /**
     * Textures are numbered 1 to 5: the title is formatted with the number and the code becomes
     * texture_1 to texture_5.
     */
    private ArrayList textures() {
        ArrayList items = new ArrayList();
        for (int i = 1; i <= 5; i++) {
            items.add(new TextureItem(getString(R.string.tool_texture, i), R.drawable.ic_editor_tool, "texture_" + i));
        }
        return items;
    }

    /** The frame picture at the photo's size. */
    private Bitmap frameOverlay() {
        // Draws the frame drawable stretched over a transparent bitmap of the photo's size; it
        // needs a current bitmap to measure.
        Bitmap photo = photoView.getCurrentBitmap();
        Bitmap frame = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        android.graphics.drawable.Drawable border = getDrawable(R.drawable.photo_frame);
        border.setBounds(0, 0, frame.getWidth(), frame.getHeight());
        border.draw(new android.graphics.Canvas(frame));
        return frame;
    }

    public void showLoading(boolean show) {
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The view is made visible before the animation starts so the slide can be seen.
     */
    public void viewSlideUp(View view) {
        view.setVisibility(View.VISIBLE);
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_up));
    }

    public void viewSlideDown(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_down));
        view.setVisibility(View.GONE);
    }

    /** A tool's own bars replace the main toolbar, and stickers stay put while it is open. */
    public void onToolOpened() {
        mainToolbar.setVisibility(View.GONE);
        photoView.setInteractive(false);
    }

    /** Fits the image view to the image once it is laid out. */
    public void onBitmapUpdated() {
        photoView.post(new DelayedEditorTask(this, 3));
    }

    public void onImageSaved(Uri uri) {
        returnResult(uri);
    }

    /**
     * These four take a prepared bitmap and open the matching tool screen: the current image with
     * the blur for mosaic and for the square blur background, the blur alone for ratio, and a
     * sketch with its blur for the sketch background.
     */
    public void applyBlurredBitmap(Bitmap blurred) {
        showMosaicFragment(photoView.getCurrentBitmap(), blurred);
    }

    public void showBlurredBitmap(Bitmap blurred) {
        showBlurSquareBgFragment(photoView.getCurrentBitmap(), blurred);
    }

    public void setBlurredBitmap(Bitmap blurred) {
        showRatioFragment(blurred);
    }

    public void onBitmapPairReady(Bitmap sketch, Bitmap blurred) {
        showSketchBackgroundFragment(sketch, blurred);
    }

    /** Closes every tool panel and brings back the main toolbar and tools under the image. */
    public void resetPanels() {
        // Every tool panel has to be in this list to be closed by Back, by a returned effect and
        // by the reset after editing.
        for (View panel : new View[]{brushOptionsPanel, magicOptionsPanel, simpleBrushOptionsPanel, overlayPanel,
                secondaryLayout, filterHeaderLayout, filterControlsLayout, effectPanel, panelE0, panelF0, panelD0,
                panelL0, panelM0, panelTop, panelU0, panelV0, panelX0, panelY0, savePanel, stickerPanel}) {
            panel.setVisibility(View.GONE);
        }
        // Brush drawing is switched off and the previewed filter is cleared, so nothing left
        // unapplied stays on screen after a reset.
        editorController.setBrushDrawingMode(false);
        photoView.setFilterEffect("");
        mainToolbar.setVisibility(View.VISIBLE);
        mainToolsPanel.setVisibility(View.VISIBLE);
        // Runs last, once the main tools are visible again, so the image area can be attached to
        // them.
        refreshEditor();
    }

    /** Ties the image area to the main tools again and fits the image. */
    public void refreshEditor() {
        // Clones the current constraints so only the image area's bottom edge changes; it is tied
        // to the top of the main tools, which other panels may have replaced.
        ConstraintSet constraints = new ConstraintSet();
        constraints.clone(root);
        constraints.connect(targetView.getId(), ConstraintSet.BOTTOM, mainToolsPanel.getId(), ConstraintSet.TOP);
        constraints.applyTo(root);
        photoView.setInteractive(true);
        onBitmapUpdated();
    }

    public void exitDrawingMode() {
        // The image takes touches again and the tool tabs come back once drawing ends.
        photoView.setInteractive(true);
        setToolsEnabled(true);
    }

    public void finishBrush() {
        // The loading view is shown first and DelayedEditorTask kind 0 is posted, so the view can
        // be drawn before the task runs on the main thread; the magic (kind 1) and simple brush
        // (kind 2) versions below do the same.
        showLoading(true);
        photoView.post(new DelayedEditorTask(this, 0));
    }

    public void finishMagic() {
        showLoading(true);
        photoView.post(new DelayedEditorTask(this, 1));
    }

    public void finishSimpleBrush() {
        showLoading(true);
        photoView.post(new DelayedEditorTask(this, 2));
    }

    public void onStickerDeselected() {
        // Only the sticker panel hides; the sticker stays in photoView.
        stickerPanel.setVisibility(View.GONE);
    }

    /** Shows the size slider of the drawing panel on screen. */
    public void onSubActionClick() {
        // Each row lists a drawing panel, its size slider, its opacity slider, its eraser size
        // slider and its eraser indicator; the simple brush has no opacity slider, hence the null.
        // For each visible panel the size slider shows, the rest hide and drawing is switched on;
        // with no drawing panel visible, nothing happens.
        for (View[] panel : new View[][]{
                {brushOptionsPanel, brushSizeLayout, brushOpacityLayout, brushEraserSizeLayout, brushEraserIndicator},
                {magicOptionsPanel, magicSizeLayout, magicOpacityLayout, magicEraserSizeLayout, magicEraserIndicator},
                {simpleBrushOptionsPanel, simpleBrushSizeLayout, null, simpleBrushEraserSizeLayout, simpleBrushEraserIndicator}}) {
            if (panel[0].getVisibility() == View.VISIBLE) {
                panel[1].setVisibility(View.VISIBLE);
                for (int i = 2; i < panel.length; i++) {
                    if (panel[i] != null) {
                        panel[i].setVisibility(View.GONE);
                    }
                }
                editorController.setBrushDrawingMode(true);
            }
        }
    }

    /** The save button: keeps the stickers in the image, then saves it. */
    public void onActionClick() {
        onEditFinished();
    }

    protected void finishEditing() {
        // With no stickers the image is used as it is.
        if (!photoView.getStickers().isEmpty()) {
            // The one-element array lets BitmapCallback hand the captured image out. merged[0] is
            // read right after the call, so this relies on captureBitmap calling back before it
            // returns.
            Bitmap[] merged = {null};
            photoView.captureBitmap(new BitmapCallback(merged, 0));
            // The stickers are dropped once they are part of the bitmap, so they are not drawn a
            // second time over it.
            photoView.getStickers().clear();
            photoView.setImageSource(merged[0]);
        }
        // EditorTask kind 0 runs whether or not there were stickers.
        new EditorTask(this, 0).execute();
    }

    /** A LUT filter picked in the filter list, previewed on the image. */
    @Override
    public void applyFilter(String config) {
        // Only previews; the filter becomes part of the image when EditorTask kind 1 runs from
        // Done or from closing the filter list.
        photoView.setFilterEffect(config);
    }

    /** An overlay picked in the overlay lists: its filter config is previewed on the image. */
    public void selectItem(String config) {
        photoView.setFilterEffect(config);
        // The intensity slider appears only once an overlay is picked.
        overlayIntensityLayout.setVisibility(View.VISIBLE);
    }

    public void clearSticker() {
        // Only deselects the sticker in hand; clearStickers below also removes every sticker.
        photoView.setHandlingSticker(null);
    }

    public void clearStickers() {
        photoView.getStickers().clear();
        photoView.setHandlingSticker(null);
    }

    /** Hides the tool lists that a tool opened over the main tools. */
    public void hidePanels() {
        effectPanel.setVisibility(View.GONE);
        panelE0.setVisibility(View.GONE);
        panelF0.setVisibility(View.GONE);
        secondaryLayout.setVisibility(View.GONE);
    }

    public void hideFilterList() {
        filterControlsLayout.setVisibility(View.GONE);
        filterHeaderLayout.setVisibility(View.GONE);
    }

    /** Lays the screen out again after a panel took the place of the main tools. */
    public void layoutRoot() {
        mainToolbar.setVisibility(View.GONE);
        root.requestLayout();
        onBitmapUpdated();
    }

    public void resetToolbar() {
        // All three drawing tool buttons lose their highlight; showPanelA and showPanelB highlight
        // one again.
        setToolActive(brushToolButton, false);
        setToolActive(magicToolButton, false);
        setToolActive(simpleBrushToolButton, false);
    }

    public void setToolsEnabled(boolean enabled) {
        // Only the brightness, effects, draw and splash tabs are toggled; the cutout and text tabs
        // keep their state.
        for (View tab : new View[]{brightnessTab, effectsTab, drawTab, splashTab}) {
            tab.setEnabled(enabled);
        }
    }

    public void showPanelA() {
        // Opens the simple brush panel with its size slider showing and its tool button
        // highlighted; showPanelB does the same for the brush panel.
        viewSlideUp(simpleBrushOptionsPanel);
        simpleBrushSizeLayout.setVisibility(View.VISIBLE);
        setToolActive(simpleBrushToolButton, true);
    }

    public void showPanelB() {
        viewSlideUp(brushOptionsPanel);
        brushSizeLayout.setVisibility(View.VISIBLE);
        setToolActive(brushToolButton, true);
    }

    public void showPanelE() {
        // onToolOpened hides the main toolbar and stops sticker handling while the filter header
        // is open.
        filterHeaderLayout.setVisibility(View.VISIBLE);
        onToolOpened();
    }

    public void showPanelL() {
        showAddTextFragment();
    }

    /** The colour splash screen; the image goes to it through AnalyticsLogger.sharedBitmap. */
    public void launchEditorScreen() {
        // The result comes back to onActivityResult under REQUEST_EFFECT.
        startActivityForResult(new Intent(this, SplashLayout.class), REQUEST_EFFECT);
    }

    /** Only text stickers are edited: their text panel opens again. */
    public void editSticker(StickerItem sticker) {
        showTextEditor(sticker);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The shared bitmap is read before the checks and cleared only when taken, so a later
        // result cannot reuse it; a cancelled or other result leaves it as it is.
        Bitmap result = AnalyticsLogger.sharedBitmap;
        if (requestCode == REQUEST_EFFECT && resultCode == RESULT_OK && result != null) {
            AnalyticsLogger.sharedBitmap = null;
            photoView.setImageSource(result);
            // After the new image is set, all tool panels close and the image is refitted.
            resetPanels();
        }
    }

    /**
     * With edits made, Back asks first: on the main tools whether to drop the edits, in a tool
     * whether to leave it (the dialog names the tool's panel). Without, it closes the open tool or
     * leaves.
     */
    @Override
    public void onBackPressed() {
        // A tool counts as open whenever the main tools are hidden.
        boolean toolOpen = mainToolsPanel.getVisibility() != View.VISIBLE;
        // historyIndex above 0 means there are edits; with actionState 0 the exit has already been
        // asked about, so it is not asked again.
        if (photoView.historyIndex > 0 && actionState != 0) {
            if (!toolOpen) {
                showDiscardEditDialog();
                return;
            }
            // Set before the dialog shows, so the next Back, or the confirmed exit coming back
            // here, takes the branch below and closes the tool.
            actionState = 0;
            // The dialog is told the open panel in a fixed order, overlay first, then sticker,
            // then save, and otherwise done. For example, with historyIndex 2 and the overlay
            // panel open, the first Back shows this dialog with btn_exit_overlay, and the next
            // Back closes the panels and sets actionState back to 1.
            showDiscardDialog(overlayPanel.getVisibility() == View.VISIBLE ? R.id.btn_exit_overlay
                    : stickerPanel.getVisibility() == View.VISIBLE ? R.id.btn_exit_sticker
                    : savePanel.getVisibility() == View.VISIBLE ? R.id.btn_save_now : R.id.btn_done);
        } else if (toolOpen || actionState == 0) {
            // Leaving a tool; a confirmed exit comes back here with the tool already closed, and
            // the next Back asks again.
            actionState = 1;
            resetPanels();
        } else {
            // Only with no edits and the main tools showing does Back leave the screen.
            super.onBackPressed();
        }
    }
}
