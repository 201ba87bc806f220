/*
 * Thumbnail row holder for a MultiTypeCardAdapter whose payload holds a MirrorFragment. On a click
 * it resolves the adapter position, ignoring rows that no longer have one, and passes the clicked
 * item to RC.y. It then hides the fragment's container and preview layouts A and B. It records no
 * selected position and does not rebind the list.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;
import com.google.android.gms.internal.ads.RC;

import app.colorpicker.MirrorFragment;

public final class OverlayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MultiTypeCardAdapter adapter;
    public final ImageView image;
    public final View indicator;

    public OverlayViewHolder(MultiTypeCardAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        image = (ImageView) view.findViewById(R.id.thumbnail);
        indicator = view.findViewById(R.id.selected_indicator);
        ConstraintLayout container = (ConstraintLayout) view.findViewById(R.id.listContainerCard);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int adapterPosition = getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        MultiTypeCardAdapter adapter = this.adapter;
        // payload must hold a MirrorFragment, or this cast throws ClassCastException before
        // anything is hidden.
        MirrorFragment fragment = (MirrorFragment) adapter.payload;
        RC.y(adapter.items.get(adapterPosition));

        // 8 is View.GONE, so the preview container and layouts A and B all end up hidden.
        fragment.container.setVisibility(8);
        fragment.previewLayoutA.setVisibility(8);
        fragment.previewLayoutB.setVisibility(8);
        // This handler always ends with a NullPointerException.
        throw null;
    }
}
