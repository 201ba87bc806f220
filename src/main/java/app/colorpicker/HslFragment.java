/*
 * Sets up a fullscreen dialog with a preview, three sliders and a colour-range group, all routed
 * to one MultiHandler whose applyColorFilter runs on every check change and every slider move.
 * Apply copies whatever the preview shows, makes it the editor's photo and closes the dialog. The
 * caller sets bitmap and listener before the view is built.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;

import com.belroto.photoeditor.activities.AvnEditorActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import app.delegate.MultiHandler;

/**
 * The HSL tool: pick one colour range, then shift its hue, saturation and lightness (-100 to 100
 * each); the preview follows every change and Apply hands the result to the editor.
 */
public class HslFragment extends DialogFragment {
    /** A slider from -100 to 100 that starts in the middle. */
    public static class Slider extends SeekBar {
        /**
         * The XML attributes are applied in super first, so the max and progress set after it
         * replace any values given in the layout.
         */
        public Slider(Context context, AttributeSet attrs) {
            super(context, attrs);
            setMax(200);
            setProgress(100);
        }

        public float getProgressFloat() {
            // Progress 0..200 maps to -100..100: 150 gives 50, 100 gives 0 and 0 gives -100.
            return getProgress() - 100;
        }
    }

    public Bitmap bitmap;
    public AvnEditorActivity listener;
    public Bitmap sourceBitmap;
    public ImageView imageView;
    public RadioGroup radioGroup;
    public Slider hueSlider;
    public Slider saturationSlider;
    public Slider lightnessSlider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hsl, container, false);
        imageView = view.findViewById(R.id.hsl_preview);
        radioGroup = view.findViewById(R.id.hsl_colors);
        hueSlider = view.findViewById(R.id.hsl_hue);
        saturationSlider = view.findViewById(R.id.hsl_saturation);
        lightnessSlider = view.findViewById(R.id.hsl_lightness);
        imageView.setImageBitmap(bitmap);
        // A single handler is shared by the range group and all three sliders.
        MultiHandler filter = new MultiHandler(this);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> filter.applyColorFilter());
        // The same listener object serves all three sliders, and only onProgressChanged acts; it
        // also fires for programmatic setProgress calls.
        SeekBar.OnSeekBarChangeListener sliderListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                filter.applyColorFilter();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        hueSlider.setOnSeekBarChangeListener(sliderListener);
        saturationSlider.setOnSeekBarChangeListener(sliderListener);
        lightnessSlider.setOnSeekBarChangeListener(sliderListener);
        view.findViewById(R.id.hsl_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.hsl_apply).setOnClickListener(v -> {
            // The editor gets a copy, not the bitmap held by the preview's drawable.
            listener.photoView.setImageSource(getBitmapFromView(imageView));
            listener.onBitmapUpdated();
            dismiss();
        });
        return view;
    }

    /** What the image view shows now, as a bitmap of the shown image's own size. */
    public Bitmap getBitmapFromView(ImageView view) {
        // Throws ClassCastException if the view's drawable is not a BitmapDrawable, and
        // NullPointerException if the view has no drawable.
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) view.getDrawable()).getBitmap();
        // A new ARGB_8888 bitmap the size of the shown bitmap, not of the view, with its pixels
        // drawn unscaled at the origin.
        Bitmap copy = Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(copy).drawBitmap(shown, 0, 0, null);
        return copy;
    }
}
