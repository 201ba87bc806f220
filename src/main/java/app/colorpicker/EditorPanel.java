/*
 * Builds a square preview whose background is the blurred photo, a palette colour or a pattern,
 * with two tabs that switch between the colour and pattern strips. The caller sets sourceBitmap,
 * previewBitmap and callback before the view is built. Confirm first runs onConfirmClicked, then
 * snapshots the square view into a bitmap and makes it the editor's photo.
 */
package app.colorpicker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;
import com.belroto.photoeditor.activities.AvnEditorActivity;

import java.util.ArrayList;

import app.adapters.BackgroundItem;
import app.adapters.ColorInfo;
import app.adapters.SelectableAdapter;
import app.filter.FilterPresets;
import base.BaseDialogFragment;

/**
 * The square background tool: the photo fitted in a square over a background, which is the
 * blurred photo (overlay on), a colour from the first tab or a pattern from the second. Confirm
 * hands the square to the editor in callback.
 */
public class EditorPanel extends BaseDialogFragment {
    public Bitmap sourceBitmap;
    /**
     * The blurred photo shown behind the square while overlayShown is true.
     */
    public Bitmap previewBitmap;
    /**
     * Held as Object but cast to AvnEditorActivity on confirm, so any other type throws
     * ClassCastException there.
     */
    public Object callback;
    public boolean squareMode;
    public ImageView backgroundView;
    public View squareView;
    public View cropOptions;
    public View ratioOptions;
    public TextView cropTabTitle;
    public TextView ratioTabTitle;
    public View cropTabIndicator;
    public View ratioTabIndicator;
    /**
     * Starts false; the toggleOverlay call at the end of onCreateView flips it to true, so the
     * panel opens with the blurred background.
     */
    public boolean overlayShown;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_square_background, container, false);
        backgroundView = view.findViewById(R.id.square_background);
        squareView = view.findViewById(R.id.square_frame);
        ((ImageView) view.findViewById(R.id.square_photo)).setImageBitmap(sourceBitmap);
        cropOptions = view.findViewById(R.id.square_color_list);
        ratioOptions = view.findViewById(R.id.square_pattern_list);
        cropTabTitle = view.findViewById(R.id.square_tab_color_title);
        ratioTabTitle = view.findViewById(R.id.square_tab_pattern_title);
        cropTabIndicator = view.findViewById(R.id.square_tab_color_indicator);
        ratioTabIndicator = view.findViewById(R.id.square_tab_pattern_indicator);

        SelectableAdapter colors = new SelectableAdapter(0);
        colors.editor = this;
        colors.items = new ArrayList();
        // Each palette entry is a colour string parsed by Color.parseColor, which throws
        // IllegalArgumentException on a string it cannot read.
        for (Object code : FilterPresets.buildColorPalette()) {
            ColorInfo info = new ColorInfo();
            info.color = Color.parseColor((String) code);
            info.enabled = true;
            colors.items.add(info);
        }
        ((RecyclerView) cropOptions).setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        ((RecyclerView) cropOptions).setAdapter(colors);
        // Kind 1 of the same adapter holds the six pattern drawables, while kind 0 above holds the
        // colours.
        SelectableAdapter patterns = new SelectableAdapter(1);
        patterns.editor = this;
        patterns.items = new ArrayList();
        int[] patternRes = {R.drawable.mosaic_pattern_1, R.drawable.mosaic_pattern_4, R.drawable.mosaic_pattern_7,
                R.drawable.mosaic_pattern_10, R.drawable.mosaic_pattern_13, R.drawable.mosaic_pattern_16};
        for (int res : patternRes) {
            patterns.items.add(new BackgroundItem(res));
        }
        ((RecyclerView) ratioOptions).setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        ((RecyclerView) ratioOptions).setAdapter(patterns);

        view.findViewById(R.id.square_tab_color).setOnClickListener(new ShowCropTabClickListener(this));
        view.findViewById(R.id.square_tab_pattern).setOnClickListener(new ShowRatioTabClickListener(this));
        view.findViewById(R.id.square_overlay).setOnClickListener(new ToggleOverlayClickListener2(this));
        view.findViewById(R.id.square_close).setOnClickListener(v -> onCloseClicked());
        // onConfirmClicked runs before the snapshot, so a subclass can change the square before it
        // is captured.
        view.findViewById(R.id.square_confirm).setOnClickListener(v -> {
            onConfirmClicked();
            handSquareToEditor();
        });
        // Runs after backgroundView is found, because toggleOverlay writes to it.
        toggleOverlay();
        return view;
    }

    /** Shows the blurred photo behind the square, or takes it away. */
    public void toggleOverlay() {
        // Each call flips the state: the first call shows previewBitmap and the second clears the
        // background to null.
        overlayShown = !overlayShown;
        backgroundView.setImageBitmap(overlayShown ? previewBitmap : null);
    }

    public void onCloseClicked() {
        dismissDialog();
    }

    /** Runs on confirm before the square goes to the editor; the editor's subclass leaves it empty. */
    public void onConfirmClicked() {
    }

    public void handSquareToEditor() {
        // Sized to the square view as it is laid out now; Bitmap.createBitmap throws
        // IllegalArgumentException when either side is 0, as it is before layout.
        Bitmap square = Bitmap.createBitmap(squareView.getWidth(), squareView.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the view with all its children, so the background and the photo end up in one
        // bitmap.
        squareView.draw(new Canvas(square));
        AvnEditorActivity editor = (AvnEditorActivity) callback;
        editor.photoView.setImageSource(square);
        editor.onBitmapUpdated();
        dismissDialog();
    }
}
