/*
 * Holder for the rounded photo rows of an AspectRatioAdapter. It only finds its views and hands
 * the row to an ItemOpenListener, which does the selection work on tap.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

import app.fragments.AspectRatioAdapter;

public final class RoundedItemHolder extends RecyclerView.ViewHolder {
    public final AspectRatioAdapter adapter;
    public final RoundedImageView photo;
    public final View overlay;

    public RoundedItemHolder(AspectRatioAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        photo = (RoundedImageView) itemView.findViewById(R.id.ratioPhoto);
        overlay = itemView.findViewById(R.id.selectedOverlay);
        // Each holder gets its own listener, which reads the holder's position at tap time rather
        // than at bind time.
        itemView.setOnClickListener(new ItemOpenListener(this));
    }
}
