/*
 * Holds fixed preset tables for an image filter screen, plus three small helpers. Each table is a
 * static array read by position: index 0 has an empty config string, and every other entry is a
 * filter command string that names an asset path. lutFilters also pairs each string with a short
 * display label. applyHue passes a bitmap and one constant adjustment string to
 * ViewInflater.applyFilter, buildColorPalette returns a fresh list of hex color strings on each
 * call, and loadAssetBitmap decodes an asset image or returns null. The class declares no
 * non-final fields, so its methods can be called in any order.
 */
package app.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.util.ArrayList;

import org.wysaid.common.SharedContext;

import views.ViewInflater;

/**
 * Static preset definitions: the LUT filter list, and the hue-color / galaxy /
 * hard-mix / light / love / prism overlay groups.
 */
public abstract class FilterPresets {

    public static final FilterEntry[] lutFilters = {
            new FilterEntry("", "none"),
            new FilterEntry("@adjust lut filter/bright_1.webp", "BG-1"),
            new FilterEntry("@adjust lut filter/bright_2.webp", "BG-2"),
            new FilterEntry("@adjust lut filter/bright_3.webp", "BG-3"),
            new FilterEntry("@adjust lut filter/bright_4.webp", "BG-4"),
            new FilterEntry("@adjust lut filter/color_1.webp", "CL-1"),
            new FilterEntry("@adjust lut filter/color_2.webp", "CL-2"),
            new FilterEntry("@adjust lut filter/chill_1.webp", "CL-3"),
            new FilterEntry("@adjust lut filter/code_1.webp", "CL-4"),
            new FilterEntry("@adjust lut filter/cube_1.webp", "CB-1"),
            new FilterEntry("@adjust lut filter/cube_2.webp", "CB-2"),
            new FilterEntry("@adjust lut filter/cube_3.webp", "CB-3"),
            new FilterEntry("@adjust lut filter/cube_4.webp", "CB-4"),
            new FilterEntry("@adjust lut filter/cube_5.webp", "CB-5"),
            new FilterEntry("@adjust lut filter/cube_6.webp", "CB-6"),
            new FilterEntry("@adjust lut filter/cube_7.webp", "CB-7"),
            new FilterEntry("@adjust lut filter/cube_8.webp", "CB-8"),
            new FilterEntry("@adjust lut filter/cube_9.webp", "CB-9"),
            new FilterEntry("@adjust lut filter/cube_10.webp", "CB-10"),
            new FilterEntry("@adjust lut filter/vintage_1.webp", "VT-1"),
            new FilterEntry("@adjust lut filter/vintage_2.webp", "VT-2"),
            new FilterEntry("@adjust lut filter/vintage_3.webp", "VT-3"),
            new FilterEntry("@adjust lut filter/tone_1.webp", "TN-1"),
            new FilterEntry("@adjust lut filter/tone_2.webp", "TN-2"),
            new FilterEntry("@adjust lut filter/tone_3.webp", "TN-3"),
            new FilterEntry("@adjust lut filter/tone_4.webp", "TN-4"),
            new FilterEntry("@adjust lut filter/tone_5.webp", "TN-5"),
            new FilterEntry("@adjust lut filter/tone_6.webp", "TN-6"),
            new FilterEntry("@adjust lut filter/tone_7.webp", "TN-7"),
            new FilterEntry("@adjust lut filter/tone_8.webp", "TN-8"),
            new FilterEntry("@adjust lut filter/tone_9.webp", "TN-9"),
            new FilterEntry("@adjust lut filter/tone_10.webp", "TN-10"),
            new FilterEntry("@adjust lut filter/tone_11.webp", "TN-11"),
            new FilterEntry("@adjust lut filter/tone_12.webp", "TN-12"),
            new FilterEntry("@adjust lut filter/land_1.webp", "LM-6"),
            new FilterEntry("@adjust lut filter/light_1.webp", "LM-7"),
    };

    public static final FilterConfig[] colorOverlays = {
            new FilterConfig(""),
            new FilterConfig("#unpack @krblend hue overlay/color/color_1.webp 100"),
            new FilterConfig("#unpack @krblend hue overlay/color/color_2.webp 100"),
            new FilterConfig("#unpack @krblend hue overlay/color/color_3.webp 100"),
            new FilterConfig("#unpack @krblend hue overlay/color/color_4.webp 100"),
            new FilterConfig("#unpack @krblend hue overlay/color/color_5.webp 100"),
            new FilterConfig("#unpack @krblend hue overlay/color/color_6.webp 100"),
            new FilterConfig("#unpack @krblend hue overlay/color/color_7.webp 100"),
            new FilterConfig("#unpack @krblend hue overlay/color/color_8.webp 100"),
            new FilterConfig("#unpack @krblend hue overlay/color/color_9.webp 100"),
            new FilterConfig("#unpack @krblend hue overlay/color/color_10.webp 100"),
            new FilterConfig("#unpack @krblend hue overlay/color/color_11.webp 100"),
            new FilterConfig("#unpack @krblend hue overlay/color/color_12.webp 100"),
            new FilterConfig("#unpack @krblend hue overlay/color/color_13.webp 100"),
            new FilterConfig("#unpack @krblend hue overlay/color/color_14.webp 100"),
            new FilterConfig("#unpack @krblend hue overlay/color/color_15.webp 100"),
    };

    /**
     * Holds 14 entries: empty at index 0, then galaxy_1 to galaxy_13, each with the "cl" token.
     * Its length differs from colorOverlays, so an index such as 15 that is valid there is out of
     * range here.
     */
    public static final FilterConfig[] galaxyOverlays = {
            new FilterConfig(""),
            new FilterConfig("#unpack @krblend cl overlay/galaxy/galaxy_1.webp 100"),
            new FilterConfig("#unpack @krblend cl overlay/galaxy/galaxy_2.webp 100"),
            new FilterConfig("#unpack @krblend cl overlay/galaxy/galaxy_3.webp 100"),
            new FilterConfig("#unpack @krblend cl overlay/galaxy/galaxy_4.webp 100"),
            new FilterConfig("#unpack @krblend cl overlay/galaxy/galaxy_5.webp 100"),
            new FilterConfig("#unpack @krblend cl overlay/galaxy/galaxy_6.webp 100"),
            new FilterConfig("#unpack @krblend cl overlay/galaxy/galaxy_7.webp 100"),
            new FilterConfig("#unpack @krblend cl overlay/galaxy/galaxy_8.webp 100"),
            new FilterConfig("#unpack @krblend cl overlay/galaxy/galaxy_9.webp 100"),
            new FilterConfig("#unpack @krblend cl overlay/galaxy/galaxy_10.webp 100"),
            new FilterConfig("#unpack @krblend cl overlay/galaxy/galaxy_11.webp 100"),
            new FilterConfig("#unpack @krblend cl overlay/galaxy/galaxy_12.webp 100"),
            new FilterConfig("#unpack @krblend cl overlay/galaxy/galaxy_13.webp 100"),
    };

    /**
     * Holds 16 entries: empty first, then hardmix_1 to hardmix_15, all with the "hm" token.
     */
    public static final FilterConfig[] hardmixOverlays = {
            new FilterConfig(""),
            new FilterConfig("#unpack @krblend hm overlay/hardmix/hardmix_1.webp 100"),
            new FilterConfig("#unpack @krblend hm overlay/hardmix/hardmix_2.webp 100"),
            new FilterConfig("#unpack @krblend hm overlay/hardmix/hardmix_3.webp 100"),
            new FilterConfig("#unpack @krblend hm overlay/hardmix/hardmix_4.webp 100"),
            new FilterConfig("#unpack @krblend hm overlay/hardmix/hardmix_5.webp 100"),
            new FilterConfig("#unpack @krblend hm overlay/hardmix/hardmix_6.webp 100"),
            new FilterConfig("#unpack @krblend hm overlay/hardmix/hardmix_7.webp 100"),
            new FilterConfig("#unpack @krblend hm overlay/hardmix/hardmix_8.webp 100"),
            new FilterConfig("#unpack @krblend hm overlay/hardmix/hardmix_9.webp 100"),
            new FilterConfig("#unpack @krblend hm overlay/hardmix/hardmix_10.webp 100"),
            new FilterConfig("#unpack @krblend hm overlay/hardmix/hardmix_11.webp 100"),
            new FilterConfig("#unpack @krblend hm overlay/hardmix/hardmix_12.webp 100"),
            new FilterConfig("#unpack @krblend hm overlay/hardmix/hardmix_13.webp 100"),
            new FilterConfig("#unpack @krblend hm overlay/hardmix/hardmix_14.webp 100"),
            new FilterConfig("#unpack @krblend hm overlay/hardmix/hardmix_15.webp 100"),
    };

    /**
     * Holds 16 entries with the same "hue" token as colorOverlays; only the asset folder differs,
     * light instead of color.
     */
    public static final FilterConfig[] lightOverlays = {
            new FilterConfig(""),
            new FilterConfig("#unpack @krblend hue overlay/light/light_1.webp 100"),
            new FilterConfig("#unpack @krblend hue overlay/light/light_2.webp 100"),
            new FilterConfig("#unpack @krblend hue overlay/light/light_3.webp 100"),
            new FilterConfig("#unpack @krblend hue overlay/light/light_4.webp 100"),
            new FilterConfig("#unpack @krblend hue overlay/light/light_5.webp 100"),
            new FilterConfig("#unpack @krblend hue overlay/light/light_6.webp 100"),
            new FilterConfig("#unpack @krblend hue overlay/light/light_7.webp 100"),
            new FilterConfig("#unpack @krblend hue overlay/light/light_8.webp 100"),
            new FilterConfig("#unpack @krblend hue overlay/light/light_9.webp 100"),
            new FilterConfig("#unpack @krblend hue overlay/light/light_10.webp 100"),
            new FilterConfig("#unpack @krblend hue overlay/light/light_11.webp 100"),
            new FilterConfig("#unpack @krblend hue overlay/light/light_12.webp 100"),
            new FilterConfig("#unpack @krblend hue overlay/light/light_13.webp 100"),
            new FilterConfig("#unpack @krblend hue overlay/light/light_14.webp 100"),
            new FilterConfig("#unpack @krblend hue overlay/light/light_15.webp 100"),
    };

    /**
     * Holds 16 entries, but unlike the other overlay arrays the mode token changes from entry to
     * entry, so the array does not imply one mode. love_1 to love_3 use "hue", love_4 and love_5
     * use "cl", love_6 to love_8 use "hm", and love_9 to love_15 use "cl".
     */
    public static final FilterConfig[] loveOverlays = {
            new FilterConfig(""),
            new FilterConfig("#unpack @krblend hue overlay/love/love_1.webp 100"),
            new FilterConfig("#unpack @krblend hue overlay/love/love_2.webp 100"),
            new FilterConfig("#unpack @krblend hue overlay/love/love_3.webp 100"),
            new FilterConfig("#unpack @krblend cl overlay/love/love_4.webp 100"),
            new FilterConfig("#unpack @krblend cl overlay/love/love_5.webp 100"),
            new FilterConfig("#unpack @krblend hm overlay/love/love_6.webp 100"),
            new FilterConfig("#unpack @krblend hm overlay/love/love_7.webp 100"),
            new FilterConfig("#unpack @krblend hm overlay/love/love_8.webp 100"),
            new FilterConfig("#unpack @krblend cl overlay/love/love_9.webp 100"),
            new FilterConfig("#unpack @krblend cl overlay/love/love_10.webp 100"),
            new FilterConfig("#unpack @krblend cl overlay/love/love_11.webp 100"),
            new FilterConfig("#unpack @krblend cl overlay/love/love_12.webp 100"),
            new FilterConfig("#unpack @krblend cl overlay/love/love_13.webp 100"),
            new FilterConfig("#unpack @krblend cl overlay/love/love_14.webp 100"),
            new FilterConfig("#unpack @krblend cl overlay/love/love_15.webp 100"),
    };

    /**
     * Holds 13 entries, the shortest overlay array: empty first, then prism_1 to prism_12, each
     * with the "sr" token.
     */
    public static final FilterConfig[] prismOverlays = {
            new FilterConfig(""),
            new FilterConfig("#unpack @krblend sr overlay/prism/prism_1.webp 100"),
            new FilterConfig("#unpack @krblend sr overlay/prism/prism_2.webp 100"),
            new FilterConfig("#unpack @krblend sr overlay/prism/prism_3.webp 100"),
            new FilterConfig("#unpack @krblend sr overlay/prism/prism_4.webp 100"),
            new FilterConfig("#unpack @krblend sr overlay/prism/prism_5.webp 100"),
            new FilterConfig("#unpack @krblend sr overlay/prism/prism_6.webp 100"),
            new FilterConfig("#unpack @krblend sr overlay/prism/prism_7.webp 100"),
            new FilterConfig("#unpack @krblend sr overlay/prism/prism_8.webp 100"),
            new FilterConfig("#unpack @krblend sr overlay/prism/prism_9.webp 100"),
            new FilterConfig("#unpack @krblend sr overlay/prism/prism_10.webp 100"),
            new FilterConfig("#unpack @krblend sr overlay/prism/prism_11.webp 100"),
            new FilterConfig("#unpack @krblend sr overlay/prism/prism_12.webp 100"),
    };

    /**
     * Each call builds its own SharedContext instead of reusing one, so every bitmap pays for a
     * fresh context. The return value is whatever ViewInflater.applyFilter produces for the fixed
     * hue adjustment.
     */
    public static Bitmap applyHue(Bitmap source) {
        SharedContext shared = SharedContext.create();
        // The adjustment string is a constant, so the output varies only with the source bitmap;
        // this method has no parameter for another amount.
        return ViewInflater.applyFilter(shared, source, "@adjust hue 2.0");
    }

    /**
     * Builds a new raw ArrayList on each call, so a caller may change the result without affecting
     * later calls. Each element is a "#RRGGBB" string of the kind
     * android.graphics.Color.parseColor accepts. Five colors are added directly and 24 batches of
     * four go through ViewInflater.addAll, 101 strings in all.
     */
    public static ArrayList buildColorPalette() {
        ArrayList arrayList = new ArrayList();
        // These first five run from white through grays to black and are added one by one before
        // the batched calls.
        arrayList.add("#FFFFFF");
        arrayList.add("#BBBBBB");
        arrayList.add("#4E4E4E");
        arrayList.add("#212121");
        arrayList.add("#000000");
        // Each call passes the same list and four more hex strings to ViewInflater.addAll. A new
        // color goes into one of these calls or into a new one. The raw list type means the
        // compiler does not check that elements are strings.
        ViewInflater.addAll(arrayList, "#FFD7CD", "#F9AB9D", "#EC5C60", "#CB3243");
        ViewInflater.addAll(arrayList, "#CD181F", "#FF0000", "#FFF2CA", "#FDE472");
        ViewInflater.addAll(arrayList, "#F3AF59", "#FC7F3D", "#ED3F0F", "#FFF1F1");
        ViewInflater.addAll(arrayList, "#FFE1E4", "#FFA4B9", "#FF679F", "#FB2C78");
        ViewInflater.addAll(arrayList, "#E7D5E7", "#D3A6D8", "#BA66AF", "#A53B8E");
        ViewInflater.addAll(arrayList, "#65218C", "#99D2F9", "#81ADEA", "#2961A9");
        ViewInflater.addAll(arrayList, "#0E2E89", "#171982", "#A5E7F6", "#7CE3FF");
        ViewInflater.addAll(arrayList, "#00B0D0", "#058BC0", "#08447E", "#DEEEE9");
        ViewInflater.addAll(arrayList, "#B3D0C5", "#4DAF9D", "#21887C", "#0F664E");
        ViewInflater.addAll(arrayList, "#D3E5A6", "#AACE87", "#A3AF38", "#6D822B");
        ViewInflater.addAll(arrayList, "#366131", "#E4D9C0", "#D6C392", "#A3815A");
        ViewInflater.addAll(arrayList, "#72462F", "#3E3129", "#A7A7A7", "#995452");
        ViewInflater.addAll(arrayList, "#E1D6D7", "#CCBFD4", "#A67C80", "#D4D3CF");
        ViewInflater.addAll(arrayList, "#7A7185", "#6E5055", "#666563", "#F0E4FB");
        ViewInflater.addAll(arrayList, "#EED0D5", "#E1CCD1", "#C3C9DF", "#929493");
        ViewInflater.addAll(arrayList, "#807D5C", "#E2E4E1", "#8596A4", "#ECECEC");
        ViewInflater.addAll(arrayList, "#96A48C", "#AFB0B2", "#BEC0BF", "#B7C5B3");
        ViewInflater.addAll(arrayList, "#A0A7BA", "#FFFAF7", "#7D8970", "#FF7063");
        ViewInflater.addAll(arrayList, "#FF3274", "#3EA2D7", "#FFA258", "#F22D52");
        ViewInflater.addAll(arrayList, "#F2A0B6", "#7285F2", "#3ADB7C", "#F2C4CD");
        ViewInflater.addAll(arrayList, "#129AEF", "#0278A6", "#0D8C39", "#5639A5");
        ViewInflater.addAll(arrayList, "#A482F4", "#4AE3D2", "#00D28E", "#FA4848");
        ViewInflater.addAll(arrayList, "#434882", "#730068", "#729D38", "#C6E377");
        ViewInflater.addAll(arrayList, "#022D3C", "#900C3F", "#FF5733", "#FFC300");
        return arrayList;
    }

    /**
     * Opens path relative to the app's assets through context.getAssets(), decodes the whole
     * stream with BitmapFactory and returns the bitmap or null. Null comes by two routes:
     * decodeStream gives null when the bytes are not a decodable image, and any exception, such as
     * an IOException for a missing asset, is caught and turned into null.
     */
    public static Bitmap loadAssetBitmap(Context context, String path) {
        try {
            InputStream inputStream = context.getAssets().open(path);
            // No BitmapFactory.Options are passed, so the asset is decoded at full size with no
            // downsampling.
            Bitmap decodeStream = BitmapFactory.decodeStream(inputStream);
            // The close comes after decoding and inside the try, so if close throws, the decoded
            // bitmap is dropped and null is returned.
            inputStream.close();
            return decodeStream;
        } catch (Exception e) {
            // The exception is dropped without logging, so a caller sees only null and cannot tell
            // a missing asset from an undecodable one.
            return null;
        }
    }
}
