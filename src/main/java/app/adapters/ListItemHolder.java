/*
 * Caches the image, title and count views of one album row. ImageListAdapter.getView gets them
 * back through the row's tag instead of finding them again.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belroto.photoeditor.R;

public final class ListItemHolder {

    public final ImageListAdapter adapter;

    public final ImageView image;

    public final TextView titleView;

    public final TextView countView;
    public ListItemHolder(ImageListAdapter adapter, View itemView) {
        this.adapter = adapter;
        image = itemView.findViewById(R.id.image);
        titleView = itemView.findViewById(R.id.title);
        countView = itemView.findViewById(R.id.countText);
    }
}
