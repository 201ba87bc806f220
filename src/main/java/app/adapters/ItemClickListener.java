/*
 * Applies the filter of a tapped FilterAdapter2 row. It stores the row's layout position as the
 * selection and reads that entry's config string from labels. It then passes the string to the
 * AvnEditorActivity held in filters and rebinds the list.
 */
package app.adapters;

import android.view.View;

import com.belroto.photoeditor.activities.AvnEditorActivity;

import java.util.List;

import app.filter.FilterEntry;
import listeners.FilterSelectListener;

public final class ItemClickListener implements View.OnClickListener {

    public final EffectHolder holder;
    public ItemClickListener(EffectHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        EffectHolder holder = this.holder;
        holder.adapter.selectedPosition = holder.getLayoutPosition();
        FilterAdapter2 adapter = holder.adapter;
        // filters must be an AvnEditorActivity, or the cast that applies the filter throws
        // ClassCastException.
        FilterSelectListener filters = (FilterSelectListener) adapter.filters;
        String formatFilter = ((FilterEntry) ((List) adapter.labels).get(adapter.selectedPosition)).config;
        ((AvnEditorActivity) filters).applyFilter(formatFilter);
        holder.adapter.notifyDataSetChanged();
    }
}
