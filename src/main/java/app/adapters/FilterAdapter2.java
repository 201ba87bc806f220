/*
 * One RecyclerView adapter that serves three row kinds, chosen by mode: 0 gives adjustment rows
 * (LabelViewHolder), 1 gives filter thumbnails (EffectHolder), and any other value gives text
 * shadow presets (ShadowPresetHolder). The untyped fields change meaning with mode. In mode 0,
 * formatOrItems is a filter command template and filters holds eight FilterItem2 sliders. In mode
 * 1, labels holds FilterEntry titles and formatOrItems the thumbnail bitmaps. Otherwise
 * formatOrItems holds ShadowParams and filters a LayoutInflater. The int constructor sets only
 * mode, so callers must fill these fields before the adapter is attached.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.EditorHost;
import app.filter.FilterEntry;
import app.gesture.ShadowParams;
import androidx.core.content.ContextCompat;
import app.util.DrawableUtils;
import views.ViewInflater;

import com.belroto.photoeditor.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public final class FilterAdapter2 extends RecyclerView.Adapter {
    public final int mode;
    public Context context;
    public Object labels;
    public Object formatOrItems;
    public Object filters;
    /**
     * Index of the row drawn as selected; it defaults to 0, so the first row starts highlighted.
     */
    public int selectedPosition;

    public FilterAdapter2(int mode) {
        this.mode = mode;
    }

    public String formatFilterParams() {
        return MessageFormat.format(((String) formatOrItems), new Object[]{"" + ((FilterItem2) ((ArrayList) filters).get(0)).value, "" + ((FilterItem2) ((ArrayList) filters).get(1)).value, "" + ((FilterItem2) ((ArrayList) filters).get(2)).value, "" + ((FilterItem2) ((ArrayList) filters).get(3)).value, "" + ((FilterItem2) ((ArrayList) filters).get(4)).value, "" + ((FilterItem2) ((ArrayList) filters).get(5)).value, "" + ((FilterItem2) ((ArrayList) filters).get(6)).value, "" + ((FilterItem2) ((ArrayList) filters).get(7)).value});
    }

    @Override
    public final int getItemCount() {
        // Mode 0 counts filters; mode 1 and every other mode count formatOrItems.
        switch(mode) {
            case 0: {
                return ((ArrayList) filters).size();
            }
            case 1: {
                return ((List) formatOrItems).size();
            }
            default: {
                return ((List) formatOrItems).size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // In mode 2 every position gets its own view type, so RecyclerView never reuses one shadow
        // row's holder at another position; other modes keep the single default type.
        switch(mode) {
            case 2: {
                return position;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch(mode) {
            case 0: {
                LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
                labelViewHolder.label.setText(((FilterItem2) ((ArrayList) filters).get(position)).title);
                Drawable drawable = ((FilterItem2) ((ArrayList) filters).get(position)).icon;
                labelViewHolder.image.setImageDrawable(drawable);
                // The selected row tints both its text and its icon with selected_shape; other
                // rows use color_label.
                if (selectedPosition == position) {
                    labelViewHolder.label.setTextColor(ContextCompat.getColor((Context) context, R.color.selected_shape));
                    labelViewHolder.image.setColorFilter(ContextCompat.getColor((Context) context, R.color.selected_shape));
                }
                else {
                    labelViewHolder.label.setTextColor(ContextCompat.getColor((Context) context, R.color.color_label));
                    labelViewHolder.image.setColorFilter(ContextCompat.getColor((Context) context, R.color.color_label));
                }

                return;
            }
            case 1: {
                EffectHolder filterViewHolder = (EffectHolder) holder;
                filterViewHolder.titleView.setText((((FilterEntry) ((List) labels).get(position)).label));
                filterViewHolder.titleView.setTextColor(ContextCompat.getColor((Context) context, R.color.color_label));
                // The text colour is color_label either way; selection is shown only by the
                // background colour and the icon's visibility.
                if (selectedPosition == position) {
                    filterViewHolder.titleView.setTextColor(ContextCompat.getColor((Context) context, R.color.color_label));
                    filterViewHolder.titleView.setBackgroundColor(ContextCompat.getColor((Context) context, R.color.selected_shape));
                    filterViewHolder.icon.setVisibility(View.VISIBLE);
                }
                else {
                    filterViewHolder.titleView.setTextColor(ContextCompat.getColor((Context) context, R.color.color_label));
                    filterViewHolder.titleView.setBackgroundColor(ContextCompat.getColor((Context) context, R.color.filter_bg_color));
                    filterViewHolder.icon.setVisibility(View.GONE);
                }
                // Position 0 always shows ic_original_filter with the icon hidden, even when
                // selected, and its entry in formatOrItems is never read.
                if (position == 0) {
                    filterViewHolder.icon.setVisibility(View.GONE);

                    filterViewHolder.thumbnail.setImageResource(R.drawable.ic_original_filter);

                    return;
                }
                filterViewHolder.thumbnail.setImageBitmap(((Bitmap) ((List) formatOrItems).get(position)));
                return;
            }
            default: {
                ShadowPresetHolder shadowViewHolder = (ShadowPresetHolder) holder;
                ShadowParams shadowParams = (ShadowParams) ((List) formatOrItems).get(position);
                // The label is drawn with the preset's shadow radius, offset and colour; selection
                // only swaps the frame drawable below.
                shadowViewHolder.label.setShadowLayer(shadowParams.radius, shadowParams.dx, shadowParams.dy, shadowParams.color);
                int id = R.drawable.text_frame;
                if (selectedPosition == position) {
                    id = R.drawable.text_frame_fill;
                }

                Drawable drawable = DrawableUtils.getDrawable((Context) context, id);
                shadowViewHolder.container.setBackground(drawable);

            }
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored; only mode picks the holder and layout.
        switch(mode) {
            case 0: {
                return new LabelViewHolder(this, ViewInflater.inflate(parent, 2131558569, parent, false));
            }
            case 1: {
                return new EffectHolder(this, ViewInflater.inflate(parent, 2131558593, parent, false));
            }
            default: {
                // Unlike the other two modes, this inflates through the LayoutInflater stored in
                // filters, which must be set by the caller.
                return new ShadowPresetHolder(this, ((LayoutInflater) filters).inflate(2131558594, parent, false));
            }
        }

    }

    public FilterAdapter2(Context context, EditorHost editor) {
        this.mode = 0;
        // {n} refers to entry n of filters, not to its place in the string: {3} is vignette,
        // followed by a fixed 0.7, and {4} sits in the final exposure command.
        this.formatOrItems = "@adjust brightness {0} @adjust contrast {1} @adjust saturation {2} @vignette {3} 0.7 @adjust sharpen {5} 1 @adjust whitebalance {6} 1 @adjust hue {7} 1 @adjust exposure {4} 1";
        this.selectedPosition = 0;
        this.context = context;
        // In this mode, labels holds the EditorHost, not FilterEntry titles.
        this.labels = editor;
        this.filters = new ArrayList();
        ((ArrayList) this.filters).add(new FilterItem2(context.getString(R.string.brightness), DrawableUtils.getDrawable(context, 2131231332), -1f, 0f, 1f));
        ((ArrayList) this.filters).add(new FilterItem2(context.getString(R.string.contrast), DrawableUtils.getDrawable(context, 2131231363), 0.5f, 1f, 1.5f));
        ((ArrayList) this.filters).add(new FilterItem2(context.getString(R.string.saturation), DrawableUtils.getDrawable(context, 2131231554), 0f, 1f, 2f));
        ((ArrayList) this.filters).add(new FilterItem2(context.getString(R.string.vignette_limit), DrawableUtils.getDrawable(context, 2131231599), 0f, 0.6f, 0.6f));

        ((ArrayList) this.filters).add(new FilterItem2(context.getString(2131952244), DrawableUtils.getDrawable(context, 2131231562), 0f, 0f, 10f));
        ((ArrayList) this.filters).add(new FilterItem2(context.getString(R.string.sharpen), DrawableUtils.getDrawable(context, 2131231604), -1f, 0f, 1f));
        ((ArrayList) this.filters).add(new FilterItem2(context.getString(R.string.white_darker), DrawableUtils.getDrawable(context, 2131231459), -2f, 0f, 2f));
        ((ArrayList) this.filters).add(new FilterItem2(context.getString(R.string.hue_name), DrawableUtils.getDrawable(context, 2131231433), -2f, 0f, 2f));
    }

}
