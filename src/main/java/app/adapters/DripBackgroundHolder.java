/*
 * Handles taps in the background strip of a DripAdapter. It moves the selection indicator and sets
 * the DripLayout's background image to the chosen webp asset, or clears the image for the first
 * entry.
 */
package app.adapters;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;
import com.belroto.photoeditor.layout.DripLayout;

import app.files.SlideshowFileUtils;
import listeners.DripTouchListener;

public final class DripBackgroundHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final DripAdapter adapter;

    public final View selectionIndicator;
    public final ImageView thumbnail;
    public DripBackgroundHolder(DripAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        thumbnail = itemView.findViewById(R.id.thumbnail);
        selectionIndicator = itemView.findViewById(R.id.active);
        itemView.setTag(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        DripAdapter adapter = this.adapter;
        int prevPosition = adapter.selectedPosition;
        adapter.selectedPosition = getAdapterPosition();
        // Notifying only the old and new positions rebinds just those two rows. Tapping the
        // already selected row just rebinds it twice.
        adapter.notifyItemChanged(prevPosition);
        adapter.notifyItemChanged(adapter.selectedPosition);
        DripLayout dripLayout = adapter.dripLayout;
        int i = getAdapterPosition();
        // The first entry clears the background.
        if (i != 0) {
            // The name is read from dripLayout.backgroundAdapter, not from this holder's adapter,
            // so positions match only if both hold the same list. The bitmap is loaded
            // synchronously inside the click.
            Bitmap bitmap = SlideshowFileUtils.INSTANCE.loadAssetBitmap(dripLayout, "drip/background/" + ((String) dripLayout.backgroundAdapter.items.get(i)) + ".webp");
            dripLayout.backgroundView.setImageBitmap(bitmap);
        } else {
            // setImageResource(0) leaves the ImageView with no drawable.
            dripLayout.backgroundView.setImageResource(0);
        }
        // Every tap attaches a new DripTouchListener, replacing the previous one.
        dripLayout.backgroundView.setOnTouchListener(new DripTouchListener(dripLayout));
    }
}
