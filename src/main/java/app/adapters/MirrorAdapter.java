package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;

import app.colorpicker.CustomAdapterHolder;
import app.colorpicker.MirrorFragment;

/**
 * The mirror screen's strip of layouts, one row per preview layout (A to H) with the photo and its
 * number; a tap shows that layout alone.
 */
public final class MirrorAdapter extends RecyclerView.Adapter<CustomAdapterHolder> {
    public static final int[] LAYOUTS = {R.id.previewLayoutA, R.id.previewLayoutB, R.id.previewLayoutC, R.id.previewLayoutD,
            R.id.previewLayoutE, R.id.previewLayoutF, R.id.previewLayoutG, R.id.previewLayoutH};
    public final MirrorFragment fragment;

    public MirrorAdapter(MirrorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return LAYOUTS.length;
    }

    @Override
    public CustomAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomAdapterHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ratio, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomAdapterHolder holder, int position) {
        ((ImageView) holder.itemView.findViewById(R.id.ratio_icon)).setImageBitmap(fragment.bitmap);
        ((TextView) holder.itemView.findViewById(R.id.ratio_label)).setText(String.valueOf(position + 1));
    }

    /** Shows the preview layout at position and hides the others. */
    public void select(int position) {
        View root = fragment.getView();
        for (int i = 0; i < LAYOUTS.length; i++) {
            root.findViewById(LAYOUTS[i]).setVisibility(i == position ? View.VISIBLE : View.GONE);
        }
    }
}
