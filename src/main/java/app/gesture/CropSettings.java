package app.gesture;

import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/**
 * A text layer's look, edited in the text panel and drawn by ImageLayerView: the text with its
 * colour, opacity, size, font, shadow and pattern, and the box behind it (shown while enabled) with
 * its colour, opacity, corner radius and padding. Sizes are in dp.
 */
public final class CropSettings {
    public String text = "";
    public int textColor = Color.WHITE;
    public int textAlpha = 255;
    public int textSize = 30;
    public Typeface typeface;
    public ShadowParams shadow;
    public BitmapShader shader;
    public int patternIndex = -1;
    public boolean enabled;
    public int backgroundColor = Color.BLACK;
    public int backgroundAlpha = 255;
    public int cornerRadius;
    public int horizontalPadding = 8;
    public int verticalPadding = 4;

    /** The shadows the text panel offers; the first one is no shadow. */
    public static List<ShadowParams> shadowPresets() {
        List<ShadowParams> presets = new ArrayList<>();
        presets.add(new ShadowParams(0.0f, 0.0f, 0.0f, Color.TRANSPARENT));
        presets.add(new ShadowParams(4.0f, 2.0f, 2.0f, Color.BLACK));
        presets.add(new ShadowParams(8.0f, 0.0f, 0.0f, Color.BLACK));
        presets.add(new ShadowParams(6.0f, 4.0f, 4.0f, Color.GRAY));
        presets.add(new ShadowParams(10.0f, 0.0f, 0.0f, Color.WHITE));
        presets.add(new ShadowParams(6.0f, -3.0f, 3.0f, Color.RED));
        return presets;
    }
}
