/*
 * Handles a tap on a ratio-strip row: the tapped ratio becomes the adapter's selectedItem, the
 * adapter's listener is told, and the whole strip rebinds against the new selection.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;

import java.util.List;

import app.fragments.AspectRatioAdapter;
import model.AspectRatio;

/** A row of a ratio strip: a tap selects the ratio and tells the adapter's listener. */
public final class RatioItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final AspectRatioAdapter adapter;
    public final ImageView icon;
    public final TextView label;

    public RatioItemHolder(AspectRatioAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        icon = itemView.findViewById(R.id.ratio_icon);
        label = itemView.findViewById(R.id.ratio_label);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A row being removed or not yet laid out reports NO_POSITION, which is -1 and would index
        // the list out of range, so that tap is ignored.
        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        AspectRatio ratio = (AspectRatio) ((List) adapter.items).get(getAdapterPosition());
        adapter.selectedItem = ratio;
        adapter.listener.onRatioSelected(ratio);
        adapter.notifyDataSetChanged();
    }
}
