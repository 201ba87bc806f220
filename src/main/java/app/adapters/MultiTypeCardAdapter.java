/*
 * List adapter with a single mode, fixed by the constructor's viewType, that decides both the
 * holder class and the item class for every row. Modes 0 to 3 create an image-and-text holder and
 * bind a title and an icon resource from ItemData, EffectItem2, TextureItem or ToolItem
 * respectively. Any other mode creates an OverlayViewHolder from snap_image_item. Because
 * getItemViewType is not overridden, onCreateViewHolder picks the holder from viewType rather than
 * from its argument. items must hold objects of the class that matches viewType before the list is
 * attached.
 */
package app.adapters;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;
import com.google.android.gms.internal.ads.RC;

import java.util.ArrayList;

import views.ViewInflater;

public final class MultiTypeCardAdapter extends RecyclerView.Adapter {
    public final int viewType;
    public Object payload;
    public ArrayList items;

    public MultiTypeCardAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final int getItemCount() {
        // Every mode returns items.size(), so the count never depends on viewType.
        switch (viewType) {
            case 0 : {

                return items.size();
            }
            case 1 : {

                return items.size();
            }
            case 2 : {

                return items.size();
            }
            case 3 : {

                return items.size();
            }
            default : {

                return items.size();
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Each branch casts to the holder class that onCreateViewHolder created for the same
        // viewType, and reads the item at i as that mode's item class; a list with mixed item
        // classes would throw ClassCastException.
        switch (viewType) {
            case 0 : {

                ImageTextHolder imageTextHolder = (ImageTextHolder) holder;

                ItemData itemData = (ItemData) items.get(i);

                imageTextHolder.label.setText(itemData.title);

                // setImageResource takes a drawable resource ID, so iconResId must hold one; the
                // image is set at once, with no loader involved.
                imageTextHolder.thumbnail.setImageResource(itemData.iconResId);

                return;
            }
            case 1 : {

                ImageTextAltHolder imageTextAltHolder = (ImageTextAltHolder) holder;

                EffectItem2 effectItem2 = (EffectItem2) items.get(i);

                imageTextAltHolder.label.setText(effectItem2.title);

                imageTextAltHolder.thumbnail.setImageResource(effectItem2.iconResId);

                return;
            }
            case 2 : {

                ImageTextPlainHolder imageTextPlainHolder = (ImageTextPlainHolder) holder;

                TextureItem textureItem = (TextureItem) items.get(i);

                imageTextPlainHolder.label.setText(textureItem.title);

                imageTextPlainHolder.thumbnail.setImageResource(textureItem.iconResId);

                return;
            }
            case 3 : {

                ImageTextLabelHolder imageTextLabelHolder = (ImageTextLabelHolder) holder;

                ToolItem toolItem = (ToolItem) items.get(i);

                imageTextLabelHolder.label.setText(toolItem.title);

                imageTextLabelHolder.thumbnail.setImageResource(toolItem.iconResId);

                return;
            }
            default : {

                OverlayViewHolder overlayViewHolder = (OverlayViewHolder) holder;

                ImageView image_view = overlayViewHolder.image;

                RC.y(items.get(i));

                throw null;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Modes 0 to 2 inflate the same preview_full_list layout and differ only in holder class,
        // which decides the action code their preview taps carry; mode 3 uses preview_image_item.
        switch (viewType) {
            case 0 : {

                return new ImageTextHolder(this, ViewInflater.inflate(
                        viewGroup,
                        R.layout.preview_full_list, viewGroup, false));
            }
            case 1 : {

                return new ImageTextAltHolder(this, ViewInflater.inflate(
                        viewGroup,
                        R.layout.preview_full_list, viewGroup, false));
            }
            case 2 : {

                return new ImageTextPlainHolder(this, ViewInflater.inflate(
                        viewGroup,
                        R.layout.preview_full_list, viewGroup, false));
            }
            case 3 : {

                return new ImageTextLabelHolder(this, ViewInflater.inflate(
                        viewGroup,
                        R.layout.preview_image_item, viewGroup, false));
            }
            default : {

                return new OverlayViewHolder(this, ViewInflater.inflate(
                        viewGroup,
                        R.layout.snap_image_item, viewGroup, false));
            }
        }
    }
}
