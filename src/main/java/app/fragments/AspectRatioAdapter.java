package app.fragments;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapters.ArtItemHolder;
import app.adapters.CropListener;
import app.adapters.PixLabItemHolder;
import app.files.SlideshowFileUtils;
import app.adapters.RatioItemHolder;
import app.adapters.RoundedItemHolder;
import model.AspectRatio;
import views.ViewInflater;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

/**
 * A strip of choices; mode fixes the rows. Mode 0: the editor's overlays, a thumbnail each
 * (thumbs and items are parallel lists), a tap previews the overlay on host. Mode 2: crop ratios
 * (items of AspectRatio), the selected one with its selected icon, a tap goes to listener. Mode 1:
 * the art screen's styles (items of names), each shown by its front layer, a tap selects it on host.
 * Mode 3: the pix lab screen's patterns (items of names), the same way.
 */
public final class AspectRatioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int mode;
    public Object host;
    public Object items;
    public List<Bitmap> thumbs;
    public int selectedIndex;
    public AspectRatio selectedItem;
    public CropListener listener;

    public AspectRatioAdapter(int mode) {
        this.mode = mode;
    }

    public AspectRatioAdapter(List<Bitmap> thumbs, Object host, List items) {
        this(0);
        this.thumbs = thumbs;
        this.host = host;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return ((List) items).size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mode == 1) {
            return new ArtItemHolder(this, ViewInflater.inflate(parent, R.layout.item_art_style, parent, false));
        }
        if (mode == 3) {
            return new PixLabItemHolder(this, ViewInflater.inflate(parent, R.layout.item_art_style, parent, false));
        }
        if (mode == 2) {
            return new RatioItemHolder(this, ViewInflater.inflate(parent, R.layout.item_ratio, parent, false));
        }
        return new RoundedItemHolder(this, ViewInflater.inflate(parent, R.layout.item_overlay_thumb, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (mode == 1) {
            ArtItemHolder artRow = (ArtItemHolder) holder;
            String name = (String) ((List) items).get(position);
            artRow.thumbnail.setImageBitmap(SlideshowFileUtils.INSTANCE.loadAssetBitmap(artRow.itemView.getContext(), "art/front/" + name + "_front.webp"));
            artRow.selectionMarker.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
            return;
        }
        if (mode == 3) {
            PixLabItemHolder patternRow = (PixLabItemHolder) holder;
            String pattern = (String) ((List) items).get(position);
            patternRow.thumbnail.setImageBitmap(SlideshowFileUtils.INSTANCE.loadAssetBitmap(patternRow.itemView.getContext(), "pixlab/" + pattern + ".webp"));
            patternRow.selectionMarker.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
            return;
        }
        if (mode == 2) {
            RatioItemHolder ratioRow = (RatioItemHolder) holder;
            AspectRatio ratio = (AspectRatio) ((List) items).get(position);
            ratioRow.icon.setImageResource(ratio == selectedItem ? ratio.selectedIcon : ratio.icon);
            ratioRow.label.setText(ratio.name);
            return;
        }
        RoundedItemHolder row = (RoundedItemHolder) holder;
        if (position < thumbs.size()) {
            row.photo.setImageBitmap(thumbs.get(position));
        }
        row.overlay.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
    }
}
