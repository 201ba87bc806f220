/*
 * Strip of asset thumbnails whose mode is fixed by the constructor's type: 0 shows neon icons in
 * NeonIconHolder rows, and any other value shows wings in SelectionHolder rows. Both modes take
 * names from items, build an asset URL from each name and load it with Glide, then mark the row
 * equal to selectedPosition. Neon row taps update selectedPosition and call listener, so context,
 * items and listener must be set before the strip is shown.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import app.callbacks.FunctionCallback;
import views.ViewInflater;

public final class AssetStripAdapter extends RecyclerView.Adapter {

    public final int type;

    public Context context;

    public ArrayList items;

    public int selectedPosition;

    public FunctionCallback listener;

    public AssetStripAdapter(int type) {
        this.type = type;
    }

    @Override
    public final int getItemCount() {
        // Both branches return the same count, so type never changes the row count; items must be
        // set before the strip is laid out.
        switch (type) {
            case 0 : {

                return items.size();
            }
            default : {

                return items.size();
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (type) {
            case 0 : {

                NeonIconHolder neonIconHolder = (NeonIconHolder) holder;

                // Visibility is set on both outcomes because a recycled holder keeps the marker
                // state of the last row it showed.
                neonIconHolder.selectionMarker.setVisibility(i == selectedPosition ? View.VISIBLE : View.GONE);

                String string = "file:///android_asset/neon/icon/" + items.get(i) + ".webp";

                RequestBuilder request = Glide.with(context).load(string);

                RequestBuilder builder = (RequestBuilder) request.centerCrop();

                builder.into(neonIconHolder.thumbnail);

                return;
            }
            default : {

                SelectionHolder selectionHolder = (SelectionHolder) holder;

                selectionHolder.selectionIndicator.setVisibility(i == selectedPosition ? View.VISIBLE : View.GONE);

                String string = "file:///android_asset/wings/" + items.get(i) + ".webp";

                RequestBuilder request = Glide.with(context).load(string);

                RequestBuilder builder = (RequestBuilder) request.centerCrop();

                builder.into(selectionHolder.thumbnail);

                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (type) {
            case 0 : {

                // Both modes inflate the same layout, and only the holder class differs.
                return new NeonIconHolder(this, ViewInflater.inflate(
                        viewGroup,
                        2131558617, viewGroup, false));
            }
            default : {

                return new SelectionHolder(this, ViewInflater.inflate(
                        viewGroup,
                        2131558617, viewGroup, false));
            }
        }
    }
}
