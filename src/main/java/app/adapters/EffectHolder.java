/*
 * Holds the thumbnail, name and selection-mark views of one FilterAdapter2 row. Taps go to an
 * ItemClickListener, which applies the chosen filter config and rebinds the list.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class EffectHolder extends RecyclerView.ViewHolder {

    public final FilterAdapter2 adapter;

    public final RoundedImageView thumbnail;

    public final ImageView icon;

    public final TextView titleView;
    public EffectHolder(FilterAdapter2 adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        thumbnail = itemView.findViewById(R.id.effect_thumbnail);
        titleView = itemView.findViewById(R.id.effect_name);
        icon = itemView.findViewById(R.id.selected_mark);

        itemView.setOnClickListener(new ItemClickListener(this));
    }
}
