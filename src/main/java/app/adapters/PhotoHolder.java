/*
 * Bare holder for a grid cell. PhotoGridAdapter assigns thumbnail and checkmark right after
 * construction, so both are null until then.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class PhotoHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public View checkmark;

    public PhotoHolder(View itemView) {
        super(itemView);
    }
}
