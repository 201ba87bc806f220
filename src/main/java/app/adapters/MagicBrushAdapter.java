/*
 * Lists magic brush presets as rounded thumbnails, each with a selection indicator. The presets
 * live in a static list that every instance shares; buildItems fills it, and
 * MagicBrushClickListener reads it through MagicBrushAdapter.items. The holder's listener writes
 * selectedPosition, hands the chosen MagicBrush to the editor's drawing brush, and rebinds the
 * list. selectedPosition and editor are plain fields set by the caller, and buildItems must run
 * before the list is shown, or it has no rows.
 */
package app.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.brush.MagicBrush;
import app.editor.EditorHost;
import views.ViewInflater;

import com.belroto.photoeditor.R;

import java.util.ArrayList;
import java.util.List;

public final class MagicBrushAdapter extends RecyclerView.Adapter {
    /**
     * Static, so every adapter instance sees the same brushes; buildItems adds to it only while it
     * is empty.
     */
    public static List items = new ArrayList();
    /**
     * Defaults to 0, so the first brush shows its indicator until a click changes it.
     */
    public int selectedPosition;
    public EditorHost editor;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MagicBrushViewHolder viewHolder = (MagicBrushViewHolder) holder;
        viewHolder.image.setImageResource(((MagicBrush) items.get(position)).resId);
        // 0 is View.VISIBLE and 8 is View.GONE, so only the selected row shows its indicator.
        viewHolder.indicator.setVisibility(selectedPosition == position ? 0 : 8);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored; every row uses item_magic_brush.
        return new MagicBrushViewHolder(this, ViewInflater.inflate(parent, R.layout.item_magic_brush, parent, false));
    }

    /**
     * Fills the shared list once and returns that same list. Each MagicBrush gets a thumbnail
     * drawable, an ordered list of layer drawable ids and the context. A later call returns the
     * list untouched, so every brush keeps the context from the first call. The order of the add
     * calls below is the display order, so brush 10 comes second, right after brush 1.
     */
    public static List buildItems(Context context) {
        // Guards against filling twice; without it, each call would append a duplicate set of
        // brushes.
        if (items == null || items.isEmpty()) {
            ArrayList layers1 = new ArrayList();

            // Each addIntsToList call passes one id, the target list, then three more ids, so it
            // supplies four layer ids at a time.
            AdStringUtils.INSTANCE.addIntsToList(R.drawable.mb1, layers1, R.drawable.mb1_mask, R.drawable.mb1_eye_left, R.drawable.mb1_eye_right);
            AdStringUtils.INSTANCE.addIntsToList(R.drawable.mb1x, layers1, R.drawable.mb1x_1, R.drawable.mb1x_2, R.drawable.mb1x_3);
            layers1.add(Integer.valueOf(R.drawable.mb1x_4));
            layers1.add(Integer.valueOf(R.drawable.mb1x_blur));
            // Brush 1 is built from ten layer ids: two groups of four plus the two single adds
            // above.
            items.add(new MagicBrush(R.drawable.light_picture_magic_brush_1, layers1, context));
            ArrayList layers10 = new ArrayList();

            AdStringUtils.INSTANCE.addIntsToList(R.drawable.mb10, layers10, R.drawable.mb10_blur, R.drawable.mb10_highlight, R.drawable.mb10_light);
            AdStringUtils.INSTANCE.addIntsToList(R.drawable.mb10_magic, layers10, R.drawable.mb10_snow_blur, R.drawable.mb10_snow_gray, R.drawable.mb10_snow_high);
            layers10.add(Integer.valueOf(R.drawable.mb10_snow_light));
            items.add(new MagicBrush(R.drawable.light_picture_magic_brush_10, layers10, context));
            ArrayList layers2 = new ArrayList();

            AdStringUtils.INSTANCE.addIntsToList(R.drawable.mb2, layers2, R.drawable.mb2_1, R.drawable.mb2_2, R.drawable.mb2_3);
            layers2.add(Integer.valueOf(R.drawable.mb2_4));
            layers2.add(Integer.valueOf(R.drawable.mb2_blur));
            items.add(new MagicBrush(R.drawable.light_picture_magic_brush_2, layers2, context));
            ArrayList layers3 = new ArrayList();

            AdStringUtils.INSTANCE.addIntsToList(R.drawable.mb3, layers3, R.drawable.mb3_1, R.drawable.mb3_2, R.drawable.mb3_3);
            items.add(new MagicBrush(R.drawable.light_picture_magic_brush_3, layers3, context));
            ArrayList layers4 = new ArrayList();

            AdStringUtils.INSTANCE.addIntsToList(R.drawable.mb4, layers4, R.drawable.mb4_1, R.drawable.mb4_2, R.drawable.mb4_3);
            AdStringUtils.INSTANCE.addIntsToList(R.drawable.mb4_4, layers4, R.drawable.mb4_5, R.drawable.mb4_6, R.drawable.mb4_7);
            layers4.add(Integer.valueOf(R.drawable.mb4_8));
            items.add(new MagicBrush(R.drawable.light_picture_magic_brush_4, layers4, context));
            ArrayList layers5 = new ArrayList();

            AdStringUtils.INSTANCE.addIntsToList(R.drawable.mb5, layers5, R.drawable.mb5_1, R.drawable.mb5_2, R.drawable.mb5_3);
            items.add(new MagicBrush(R.drawable.light_picture_magic_brush_5, layers5, context));
            ArrayList layers6 = new ArrayList();

            AdStringUtils.INSTANCE.addIntsToList(R.drawable.mb6, layers6, R.drawable.mb6_1, R.drawable.mb6_2, R.drawable.mb6_3);
            AdStringUtils.INSTANCE.addIntsToList(R.drawable.mb6_4, layers6, R.drawable.mb6_5, R.drawable.mb6_6, R.drawable.mb6_7);
            items.add(new MagicBrush(R.drawable.light_picture_magic_brush_6, layers6, context));
            ArrayList layers7 = new ArrayList();

            AdStringUtils.INSTANCE.addIntsToList(R.drawable.mb7, layers7, R.drawable.mb7_1, R.drawable.mb7_2, R.drawable.mb7_3);
            AdStringUtils.INSTANCE.addIntsToList(R.drawable.mb7_4, layers7, R.drawable.mb7_5, R.drawable.mb7_6, R.drawable.mb7_7);
            items.add(new MagicBrush(R.drawable.light_picture_magic_brush_7, layers7, context));
            ArrayList layers8 = new ArrayList();

            AdStringUtils.INSTANCE.addIntsToList(R.drawable.mb8, layers8, R.drawable.mb8_clouds, R.drawable.mb8_magic, R.drawable.mb8_stars);
            AdStringUtils.INSTANCE.addIntsToList(R.drawable.mb8_blur, layers8, R.drawable.mb8_gray, R.drawable.mb8_high, R.drawable.mb8_particles);
            layers8.add(Integer.valueOf(R.drawable.mb8_shine));
            layers8.add(Integer.valueOf(R.drawable.mb8_light));
            items.add(new MagicBrush(R.drawable.light_picture_magic_brush_8, layers8, context));
            ArrayList layers9 = new ArrayList();

            // Brushes 9 and 12 have only three layers each, so they are added one by one instead
            // of through addIntsToList.
            layers9.add(Integer.valueOf(R.drawable.mb9));
            layers9.add(Integer.valueOf(R.drawable.mb9_1));
            layers9.add(Integer.valueOf(R.drawable.mb9_2));
            items.add(new MagicBrush(R.drawable.light_picture_magic_brush_9, layers9, context));
            ArrayList layers11 = new ArrayList();

            AdStringUtils.INSTANCE.addIntsToList(R.drawable.mb11, layers11, R.drawable.mb11_1, R.drawable.mb11_2, R.drawable.mb11_3);
            layers11.add(Integer.valueOf(R.drawable.mb11_4));
            items.add(new MagicBrush(R.drawable.light_picture_magic_brush_11, layers11, context));
            ArrayList layers12 = new ArrayList();

            layers12.add(Integer.valueOf(R.drawable.mb12));
            layers12.add(Integer.valueOf(R.drawable.mb12_1));
            layers12.add(Integer.valueOf(R.drawable.mb12_2));
            items.add(new MagicBrush(R.drawable.light_picture_magic_brush_12, layers12, context));
            ArrayList layers13 = new ArrayList();

            AdStringUtils.INSTANCE.addIntsToList(R.drawable.mb13, layers13, R.drawable.mb13_snowflakes, R.drawable.mb13_stars, R.drawable.mb13_mask);
            AdStringUtils.INSTANCE.addIntsToList(R.drawable.mb13_uno, layers13, R.drawable.mb13_dos, R.drawable.mb13_tres, R.drawable.mb13_cuatro);
            items.add(new MagicBrush(R.drawable.light_picture_magic_brush_13, layers13, context));
            ArrayList layers14 = new ArrayList();

            AdStringUtils.INSTANCE.addIntsToList(R.drawable.mb14, layers14, R.drawable.mb14_1, R.drawable.mb14_2, R.drawable.mb14_3);
            AdStringUtils.INSTANCE.addIntsToList(R.drawable.mb14_4, layers14, R.drawable.mb14_5, R.drawable.mb14_6, R.drawable.mb14_7);
            items.add(new MagicBrush(R.drawable.light_picture_magic_brush_14, layers14, context));
            ArrayList layers15 = new ArrayList();

            AdStringUtils.INSTANCE.addIntsToList(R.drawable.mb15, layers15, R.drawable.mb15_1, R.drawable.mb15_2, R.drawable.mb15_3);
            layers15.add(Integer.valueOf(R.drawable.mb15_4));
            layers15.add(Integer.valueOf(R.drawable.mb15_5));
            items.add(new MagicBrush(R.drawable.light_picture_magic_brush_15, layers15, context));
        }

        // Returns the shared static list itself, so changes the caller makes to it also change
        // what every adapter displays.
        return items;
    }
}
