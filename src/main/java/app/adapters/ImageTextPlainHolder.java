/*
 * Holder for view type 2 of MultiTypeCardAdapter, filled from a TextureItem. It shares the
 * preview_full_list layout and view IDs with types 0 and 1, and its preview-container taps go to
 * an ActionClickListener with the code 12.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;

import app.preview.ActionClickListener;

public final class ImageTextPlainHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final TextView label;
    public final MultiTypeCardAdapter adapter;

    public ImageTextPlainHolder(MultiTypeCardAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
        label = (TextView) itemView.findViewById(R.id.label);
        ((RelativeLayout) itemView.findViewById(R.id.previewContainer)).setOnClickListener(new ActionClickListener(this, 12));
    }
}
