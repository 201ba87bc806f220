/*
 * Holder for view type 3 of MultiTypeCardAdapter, filled from a ToolItem. Unlike types 0 to 2, it
 * comes from preview_image_item, so it looks up title and wallpaperRow, and its row taps go to an
 * ActionClickListener with the code 13.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;

import app.preview.ActionClickListener;

public final class ImageTextLabelHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final TextView label;
    public final MultiTypeCardAdapter adapter;

    public ImageTextLabelHolder(MultiTypeCardAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        thumbnail = (ImageView) itemView.findViewById(2131362600);
        label = (TextView) itemView.findViewById(R.id.title);
        ((RelativeLayout) itemView.findViewById(R.id.wallpaperRow)).setOnClickListener(new ActionClickListener(this, 13));
    }
}
