package app.modes;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the code of a photo-editor tool to the branch its list's click handler takes. Each tool
 * list (draw, effects, textures, tools) reads only its own codes; an unknown code gives 0, which
 * no branch takes.
 */
public final class SelectionMode {
    private static final Map<String, Integer> MODES = new HashMap<>();

    static {
        // draw list
        MODES.put("brush", 1);
        MODES.put("neon_brush", 2);
        MODES.put("sketch", 6);
        MODES.put("color_blur", 17);
        MODES.put("magic_brush", 18);
        // effects list
        MODES.put("neon", 2);
        MODES.put("overlay", 22);
        MODES.put("splash", 30);
        MODES.put("pixlab", 38);
        MODES.put("art", 39);
        MODES.put("motion", 40);
        MODES.put("drip", 41);
        MODES.put("wing", 42);
        // texture list
        MODES.put("texture_1", 7);
        MODES.put("texture_2", 8);
        MODES.put("texture_3", 9);
        MODES.put("texture_4", 10);
        MODES.put("texture_5", 14);
        // tool list
        MODES.put("ratio", 4);
        MODES.put("hsl", 5);
        MODES.put("crop", 15);
        MODES.put("filter", 16);
        MODES.put("text", 19);
        MODES.put("sticker", 20);
        MODES.put("effects", 21);
        MODES.put("draw", 23);
        MODES.put("textures", 25);
        MODES.put("adjust", 26);
        MODES.put("blur", 27);
        MODES.put("square_blur", 28);
        MODES.put("color_splash", 43);
    }

    public static int fromCode(String code) {
        Integer mode = MODES.get(code);
        return mode == null ? 0 : mode;
    }
}
