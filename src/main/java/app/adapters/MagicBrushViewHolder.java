/*
 * Holds the thumbnail and selection indicator of one magic brush row. The click listener is
 * attached to the image view only, so taps are handled only on the thumbnail, not on the rest of
 * the row.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class MagicBrushViewHolder extends RecyclerView.ViewHolder {
    public final View indicator;
    public final RoundedImageView image;
    public final MagicBrushAdapter parent;

    public MagicBrushViewHolder(MagicBrushAdapter adapter, View view) {
        super(view);
        this.parent = adapter;
        indicator = view.findViewById(R.id.selected_indicator);
        image = (RoundedImageView) view.findViewById(R.id.light_picture);
        image.setOnClickListener(new MagicBrushClickListener(this));
    }
}
