/*
 * Builds the text panel in onViewCreated. Settings come from the arguments when none were given,
 * each control is wired to a listener that gets this panel, and refresh redraws previewText from
 * settings alone. The pattern textures are loaded from assets into patterns, which the carousel's
 * pager reads. On Done the subclass's font goes into settings first, and a non-empty text reaches
 * textListener before the dialog closes.
 */
package app.colorpicker;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belroto.photoeditor.R;
import com.belroto.photoeditor.picker.PolishCarouselPicker;

import java.util.ArrayList;
import java.util.List;

import app.adapters.ColorAdapter;
import app.adapters.ColorEntry;
import app.adapters.ColorItem;
import app.adapters.ColorSelectListener;
import app.adapters.FilterAdapter2;
import app.adapters.MultiTypeAdapter;
import app.files.SlideshowFileUtils;
import app.filter.FilterPresets;
import app.gesture.CropSettings;
import app.pattern.PatternItem;
import app.ui.widgets.CheckedChangeListener;
import app.util.ExifRotator;
import base.BaseDialogFragment;

/**
 * The photo editor's text panel: the text, its colour, opacity, size, shadow, pattern and font,
 * and the box behind it, all shown on previewText while they change. The panel edits settings in
 * place; Done hands a new text to textListener, which adds it as a layer. The screen that extends
 * this one supplies the fonts.
 */
public abstract class ToolPanel extends BaseDialogFragment implements ColorSelectListener {
    /**
     * The edited state. When it is null at onViewCreated a new one is made from the arguments;
     * otherwise the given one is edited in place and the arguments are ignored.
     */
    public CropSettings settings;
    /**
     * May be null; Done then closes the panel without handing anything on.
     */
    public CropCallback textListener;
    public TextView previewText;
    public CheckBox toggleButton;
    public View confirmButton;
    public TextView textOpacityValue;
    public TextView horizontalPaddingValue;
    public TextView verticalPaddingValue;
    public TextView backgroundOpacityValue;
    public TextView textSizeValue;
    public TextView cornerRadiusValue;
    public View patternPreview;
    public View patternPreviewLabel;
    public ViewPager fontPager;
    /**
     * Filled in onViewCreated with the textures that loaded; the pattern pager's page positions
     * index into it.
     */
    public final List<PatternItem> patterns = new ArrayList<>();

    /** Loads the font packs into fontPager. */
    public abstract void loadDefaultGroupFont();

    /** Puts the chosen font into settings. */
    public abstract void applyTypeface();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_text_panel, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (settings == null) {
            settings = new CropSettings();
            Bundle args = getArguments();
            if (args != null) {
                // Missing keys fall back to an empty text and white.
                settings.text = args.getString("extra_input_text", "");
                settings.textColor = args.getInt("extra_color_code", Color.WHITE);
            }
        }
        previewText = view.findViewById(R.id.text_preview);
        toggleButton = view.findViewById(R.id.text_bg_toggle);
        confirmButton = view.findViewById(R.id.text_done);
        textOpacityValue = view.findViewById(R.id.text_opacity_value);
        horizontalPaddingValue = view.findViewById(R.id.text_horizontal_padding_value);
        verticalPaddingValue = view.findViewById(R.id.text_vertical_padding_value);
        backgroundOpacityValue = view.findViewById(R.id.text_bg_opacity_value);
        textSizeValue = view.findViewById(R.id.text_size_value);
        cornerRadiusValue = view.findViewById(R.id.text_corner_radius_value);
        patternPreview = view.findViewById(R.id.text_pattern_preview);
        patternPreviewLabel = view.findViewById(R.id.text_pattern_preview_label);
        fontPager = view.findViewById(R.id.text_font_pager);

        EditText input = view.findViewById(R.id.text_input);
        input.setText(settings.text);
        input.addTextChangedListener(new CropTextWatcher(this, 0));

        // The two arrays line up by index, and i is passed to SliderChangeListener, so each
        // listener gets its slider's position here: 0 text opacity, 1 horizontal padding, 2
        // vertical padding, 3 background opacity, 4 size and 5 corner radius.
        int[] sliderIds = {R.id.text_opacity_seek, R.id.text_horizontal_padding_seek, R.id.text_vertical_padding_seek,
                R.id.text_bg_opacity_seek, R.id.text_size_seek, R.id.text_corner_radius_seek};
        // The opacity sliders run inverted: a textAlpha of 255 puts the slider at 0, and a
        // textAlpha of 55 puts it at 200.
        int[] values = {255 - settings.textAlpha, settings.horizontalPadding, settings.verticalPadding,
                255 - settings.backgroundAlpha, settings.textSize, settings.cornerRadius};
        for (int i = 0; i < sliderIds.length; i++) {
            SeekBar slider = view.findViewById(sliderIds[i]);
            // Progress is set before the listener is attached, so filling in the start values
            // calls no listener.
            slider.setProgress(values[i]);
            slider.setOnSeekBarChangeListener(new SliderChangeListener(this, i));
        }

        // The box is checked before its listener is attached, for the same reason.
        toggleButton.setChecked(settings.enabled);
        toggleButton.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));

        RecyclerView textColors = view.findViewById(R.id.text_color_list);
        textColors.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        textColors.setAdapter(new ColorAdapter(this));

        // The background colours are parsed from the same palette strings, and this panel is the
        // adapter's source.
        MultiTypeAdapter backgroundColorAdapter = new MultiTypeAdapter(2);
        ArrayList<ColorEntry> backgroundColors = new ArrayList<>();
        for (Object code : FilterPresets.buildColorPalette()) {
            ColorEntry entry = new ColorEntry();
            entry.color = Color.parseColor((String) code);
            entry.enabled = true;
            backgroundColors.add(entry);
        }
        backgroundColorAdapter.items = backgroundColors;
        backgroundColorAdapter.source = this;
        RecyclerView backgroundColorList = view.findViewById(R.id.text_bg_color_list);
        backgroundColorList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        backgroundColorList.setAdapter(backgroundColorAdapter);

        // Kind 2 of the filter adapter lists CropSettings' shadow presets, with this panel in its
        // labels field.
        FilterAdapter2 shadowAdapter = new FilterAdapter2(2);
        shadowAdapter.context = getContext();
        shadowAdapter.filters = getLayoutInflater();
        shadowAdapter.formatOrItems = CropSettings.shadowPresets();
        shadowAdapter.labels = this;
        RecyclerView shadowList = view.findViewById(R.id.text_shadow_list);
        shadowList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        shadowList.setAdapter(shadowAdapter);

        // Loads textures 1 to 5 from assets. A texture that loads as null is skipped, so patterns
        // can hold fewer than five, and a page position then need not match the file number.
        for (int i = 1; i <= 5; i++) {
            Bitmap bitmap = SlideshowFileUtils.INSTANCE.loadAssetBitmap(requireContext(), "texture/texture_" + i + ".png");
            if (bitmap != null) {
                patterns.add(new PatternItem(bitmap));
            }
        }
        PolishCarouselPicker patternPicker = view.findViewById(R.id.text_pattern_picker);
        patternPicker.setAdapter(new PatternPagerAdapter());
        patternPicker.addOnPageChangeListener(new TileShaderListener(this, 0));

        confirmButton.setOnClickListener(v -> {
            // Runs first so that the chosen font is in settings before they are handed on.
            applyTypeface();
            // An empty text is not handed on, but the panel still closes.
            if (textListener != null && !settings.text.isEmpty()) {
                textListener.onCropSettingsChanged(settings);
            }
            dismissDialog();
        });
        // refresh needs settings and previewText, both set above; the fonts load after the first
        // draw.
        refresh();
        loadDefaultGroupFont();
    }

    @Override
    public void onColorSelected(ColorItem item) {
        // Only the colour changes here; its alpha is dropped in refresh, which uses textAlpha
        // instead.
        settings.textColor = item.color;
        refresh();
    }

    /** Shows every setting on previewText. */
    public void refresh() {
        CropSettings s = settings;
        previewText.setText(s.text);
        previewText.setTextSize(s.textSize);
        // For example, a textColor of 0xFFFF0000 with a textAlpha of 128 gives argb(128, 255, 0,
        // 0), a half-transparent red.
        previewText.setTextColor(Color.argb(s.textAlpha, Color.red(s.textColor), Color.green(s.textColor), Color.blue(s.textColor)));
        // A null typeface or shadow leaves whatever previewText already had.
        if (s.typeface != null) {
            previewText.setTypeface(s.typeface);
        }
        if (s.shadow != null) {
            previewText.setShadowLayer(s.shadow.radius, s.shadow.dx, s.shadow.dy, s.shadow.color);
        }
        // Both paddings are converted from dp to px and applied to both sides, so a horizontal
        // padding of 8 pads left and right alike.
        previewText.setPadding(ExifRotator.dpToPx(requireContext(), s.horizontalPadding), ExifRotator.dpToPx(requireContext(), s.verticalPadding),
                ExifRotator.dpToPx(requireContext(), s.horizontalPadding), ExifRotator.dpToPx(requireContext(), s.verticalPadding));
        if (s.enabled) {
            // A new drawable is made on each refresh, filled with backgroundColor's RGB at
            // backgroundAlpha and rounded by the radius in px.
            GradientDrawable box = new GradientDrawable();
            box.setColor(Color.argb(s.backgroundAlpha, Color.red(s.backgroundColor), Color.green(s.backgroundColor), Color.blue(s.backgroundColor)));
            box.setCornerRadius(ExifRotator.dpToPx(requireContext(), s.cornerRadius));
            previewText.setBackground(box);
        } else {
            // Turning the box off removes any background, including the one the view had from its
            // layout.
            previewText.setBackground(null);
        }
    }

    /** One page per pattern, each showing the pattern. */
    private final class PatternPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return patterns.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself, so the key and the view are the same
            // object.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView page = new ImageView(container.getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setImageBitmap(patterns.get(position).getBitmap());
            // Each page is full width and 48 dp tall.
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ExifRotator.dpToPx(container.getContext(), 48)));
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the page that instantiateItem added.
            container.removeView((View) object);
        }
    }
}
