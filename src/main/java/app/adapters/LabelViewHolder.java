/*
 * Holds the icon and title views of one mode 0 FilterAdapter2 row, whose text and tint
 * FilterAdapter2 sets while binding. Clicks anywhere on the row go to an ActionClickListener built
 * with this holder and the int 9.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;

import app.preview.ActionClickListener;

public final class LabelViewHolder extends RecyclerView.ViewHolder {
    public final FilterAdapter2 adapter;
    public final ImageView image;
    public final TextView label;

    public LabelViewHolder(FilterAdapter2 adapter, View view) {
        super(view);
        this.adapter = adapter;
        image = (ImageView) view.findViewById(R.id.selectedImg);
        label = (TextView) view.findViewById(R.id.title);
        view.setOnClickListener(new ActionClickListener(this, 9));
    }
}
