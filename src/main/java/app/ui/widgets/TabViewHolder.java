/*
 * Holds a tab label and its adapter; the constructor attaches a TabClickListener, so every holder
 * the adapter creates reacts to clicks by reading its own position.
 */
package app.ui.widgets;

import android.widget.TextView;

import androidx.recyclerview.widget.x0_2;

public final class TabViewHolder extends x0_2 {
    public final TextTabAdapter adapter;
    public final TextView label;

    public TabViewHolder(TextTabAdapter textTabAdapter, TabTextView tabTextView) {
        super(tabTextView);
        this.adapter = textTabAdapter;
        this.label = tabTextView;
        tabTextView.setOnClickListener(new TabClickListener(this));
    }
}
