/*
 * Recycler view holder carrying three view references (container, thumbnail, title) that the
 * constructor leaves null for the caller to assign.
 */
package app.ui.cropratio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class EditItemViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout container;

    public ImageView thumbnail;

    public TextView title;

    public EditItemViewHolder(View view) {
        super(view);
    }
}
