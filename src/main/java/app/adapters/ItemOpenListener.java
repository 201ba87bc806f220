/*
 * Tap handler for RoundedItemHolder rows. It makes the tapped row the adapter's selection, hands
 * that row's FilterConfig config string to the AvnEditorActivity host, and then rebinds all rows.
 */
package app.adapters;

import android.view.View;

import com.belroto.photoeditor.activities.AvnEditorActivity;

import java.util.List;

import app.filter.FilterConfig;
import app.fragments.AspectRatioAdapter;

public final class ItemOpenListener implements View.OnClickListener {
    public final RoundedItemHolder holder;

    public ItemOpenListener(final RoundedItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(final View view) {
        // The adapter's items must be a List of FilterConfig and its host an AvnEditorActivity, or
        // the casts below fail.
        holder.adapter.selectedIndex = holder.getLayoutPosition();
        AspectRatioAdapter adapter = holder.adapter;
        AvnEditorActivity editor = (AvnEditorActivity) adapter.host;
        String text = ((FilterConfig) ((List) adapter.items).get(adapter.selectedIndex)).config;
        editor.selectItem(text);
        holder.adapter.notifyDataSetChanged();
    }
}
