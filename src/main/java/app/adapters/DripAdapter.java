/*
 * Feeds one of two asset strips for a DripLayout, chosen by mode: 0 lists drip styles and any
 * other value lists backgrounds. Each entry in items is a name. onBindViewHolder turns that name
 * into a webp asset path and loads it with Glide, center-cropped. The row at selectedPosition
 * shows its indicator, and the click holders update that position and call into dripLayout.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;
import com.belroto.photoeditor.layout.DripLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import views.ViewInflater;

public final class DripAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set once at construction, it picks both the holder type and the asset folder, so one
     * instance never mixes the two kinds.
     */
    public final int mode;

    public DripAdapter(int mode) {
        super();
        this.mode = mode;
    }
    public int selectedPosition;
    /**
     * context, items and dripLayout are public and the constructor leaves them unset. They must be
     * assigned before the adapter is bound, or binding and clicks throw NullPointerException.
     */
    public Context context;
    public ArrayList items;
    public DripLayout dripLayout;

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0: return items.size();
            default: return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                DripStyleHolder h = (DripStyleHolder) holder;
                h.selectionIndicator.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
                // A name n loads the asset drip/style/n.webp; the background branch reads from
                // drip/background/ instead.
                String path = "file:///android_asset/drip/style/" + items.get(position) + ".webp";
                ((RequestBuilder) Glide.with(context).load(path).centerCrop()).into(h.thumbnail);
                break;
            }
            default: {
                DripBackgroundHolder h2 = (DripBackgroundHolder) holder;
                h2.selectionIndicator.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
                String path = "file:///android_asset/drip/background/" + items.get(position) + ".webp";
                ((RequestBuilder) Glide.with(context).load(path).centerCrop()).into(h2.thumbnail);
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            // Mode 0 inflates item_drip_style; every other mode uses item_asset_strip.
            case 0: return new DripStyleHolder(this, ViewInflater.inflate(parent, R.layout.item_drip_style, parent, false));
            default: return new DripBackgroundHolder(this, ViewInflater.inflate(parent, R.layout.item_asset_strip, parent, false));
        }
    }
}
