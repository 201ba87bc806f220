/*
 * Shows the blurred photo with a brush layer over it and a strip of colour filters below. The
 * caller fills bitmap, blurBitmap and editorActivity before the view is built, since onCreateView
 * reads all three. On Done the brush layer is drawn over a copy of blurBitmap, and that copy
 * replaces the editor's photo.
 */
package app.colorpicker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;
import com.belroto.photoeditor.activities.AvnEditorActivity;

import java.util.ArrayList;

import app.adapters.FilterAdapter;
import app.adapters.FilterItem;
import app.brush.ColoredBrushView;
import app.createvideo.MultiSeekBarListener;

/**
 * The coloured blur tool: the photo blurred, and a brush that paints it back in colour, through
 * one of the colour filters picked below. Done hands the result to the editor.
 */
public class BrushLayout extends DialogFragment {
    /**
     * Shown in the filter preview, while blurBitmap is both the blurred backdrop and the base of
     * the result.
     */
    public Bitmap bitmap;
    public Bitmap blurBitmap;
    public AvnEditorActivity editorActivity;
    public Bitmap sourceBitmap;
    public Bitmap processedBitmap;
    public ImageView previewView;
    public ColoredBrushView coloredView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brush, container, false);
        // Read from the editor when the view is built; processedBitmap starts as the same bitmap
        // object, not a copy.
        sourceBitmap = editorActivity.photoView.getCurrentBitmap();
        processedBitmap = sourceBitmap;
        ((ImageView) view.findViewById(R.id.brush_background)).setImageBitmap(blurBitmap);
        previewView = view.findViewById(R.id.brush_filter_preview);
        previewView.setImageBitmap(bitmap);
        coloredView = view.findViewById(R.id.brush_colored);
        // Gives the brush view a way back to this fragment.
        coloredView.owner = this;
        ((SeekBar) view.findViewById(R.id.brush_size_seek)).setOnSeekBarChangeListener(new MultiSeekBarListener(this, 3));

        FilterAdapter filters = new FilterAdapter(0);
        filters.context = getContext();
        filters.fragment = this;
        filters.items = new ArrayList();
        int[] icons = {R.drawable.ic_hue, R.drawable.ic_saturation, R.drawable.ic_brightness, R.drawable.ic_contrast, R.drawable.ic_white_balance};
        // There are nineteen filter types, 1 to 19, and the icon cycles through the five, so type
        // 1 gets ic_saturation, type 4 gets ic_white_balance and type 5 gets ic_hue again.
        for (int type = 1; type <= 19; type++) {
            filters.items.add(new FilterItem(icons[type % icons.length], type));
        }
        RecyclerView filterList = view.findViewById(R.id.brush_filter_list);
        filterList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        filterList.setAdapter(filters);

        view.findViewById(R.id.brush_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.brush_done).setOnClickListener(v -> {
            // A mutable ARGB_8888 copy, so blurBitmap itself stays untouched while the layer is
            // drawn on.
            Bitmap result = blurBitmap.copy(Bitmap.Config.ARGB_8888, true);
            // With a null source rect the whole brush layer is scaled to fill the copy, whatever
            // the layer's own size.
            new Canvas(result).drawBitmap(coloredView.getLayer(), null, new Rect(0, 0, result.getWidth(), result.getHeight()), null);
            editorActivity.photoView.setImageSource(result);
            editorActivity.onBitmapUpdated();
            dismiss();
        });
        return view;
    }
}
