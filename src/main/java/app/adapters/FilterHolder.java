/*
 * Applies the filter chosen in a FilterAdapter strip to a BrushLayout. A tap records the position,
 * looks up the FilterItem and switches on its filterType. Each case runs sourceBitmap through a
 * fixed image-processing step, stores the result as processedBitmap and shows it in previewView.
 * The item is then handed to the layout's coloredView, and the adapter rebinds so the highlighted
 * border moves to the tapped thumbnail.
 */
package app.adapters;

import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.text.MessageFormat;

import org.wysaid.common.SharedContext;
import org.wysaid.nativePort.CGEImageHandler;

import app.colorpicker.BrushLayout;
import app.filter.FilterPresets;
import views.ViewInflater;

public final class FilterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final FilterAdapter adapter;
    public final RoundedImageView thumbnail;

    public FilterHolder(FilterAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        thumbnail = itemView.findViewById(R.id.filter_thumbnail);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps on rows with no data position, such as one being removed, are ignored.
        int pos = getAdapterPosition();
        if (pos == RecyclerView.NO_POSITION) return;
        adapter.selectedPosition = pos;
        // Guards the list lookup. If the position is past the end, only the rebind at the end of
        // the method runs.
        if (adapter.selectedPosition < adapter.items.size()) {
            // Works only when the adapter's fragment is a BrushLayout; any other fragment throws
            // ClassCastException here.
            BrushLayout layout = (BrushLayout) adapter.fragment;
            FilterItem item = (FilterItem) adapter.items.get(adapter.selectedPosition);
            Bitmap bitmap = null;
            int filterType = item.filterType;
            // Unknown filter types leave the preview unchanged.
            switch (filterType) {
                case 1:
                    // Type 1 is the only case that calls FilterPresets.applyHue instead of using a
                    // config string.
                    bitmap = FilterPresets.applyHue(layout.sourceBitmap);
                    layout.processedBitmap = bitmap;
                    layout.previewView.setImageBitmap(bitmap);
                    break;
                case 2:
                    // Types 2 and 5 to 19 pass a new SharedContext, the source bitmap and a config
                    // string to ViewInflater.applyFilter, then use the bitmap it returns.
                    bitmap = ViewInflater.applyFilter(SharedContext.create(), layout.sourceBitmap, "@adjust hue -2.0");
                    layout.processedBitmap = bitmap;
                    layout.previewView.setImageBitmap(bitmap);
                    break;
                case 3:
                {
                    // Types 3 and 4 run the engine inline. The handler is created only after the
                    // context is made current, and it is released before the context it was
                    // created under.
                    SharedContext ctx = SharedContext.create();
                    ctx.makeCurrent();
                    CGEImageHandler handler = new CGEImageHandler();
                    handler.initWithBitmap(layout.sourceBitmap);
                    // MessageFormat puts the argument in place of {0}, giving the config "@adjust
                    // hue -0.5"; type 4 builds "@adjust hue 0.5" the same way.
                    handler.setFilterWithConfig(MessageFormat.format("@adjust hue {0}", "-0.5"));
                    handler.processFilters();
                    // The result is taken before release, which frees the handler's resources.
                    Bitmap result = handler.getResultBitmap();
                    handler.release();
                    ctx.release();
                    layout.processedBitmap = result;
                    layout.previewView.setImageBitmap(result);
                    break;
                }
                case 4:
                {
                    SharedContext ctx = SharedContext.create();
                    ctx.makeCurrent();
                    CGEImageHandler handler = new CGEImageHandler();
                    handler.initWithBitmap(layout.sourceBitmap);
                    handler.setFilterWithConfig(MessageFormat.format("@adjust hue {0}", "0.5"));
                    handler.processFilters();
                    Bitmap result = handler.getResultBitmap();
                    handler.release();
                    ctx.release();
                    layout.processedBitmap = result;
                    layout.previewView.setImageBitmap(result);
                    break;
                }
                case 5:
                    bitmap = ViewInflater.applyFilter(SharedContext.create(), layout.sourceBitmap, "@adjust saturation 1.5");
                    layout.processedBitmap = bitmap;
                    layout.previewView.setImageBitmap(bitmap);
                    break;
                case 6:
                    bitmap = ViewInflater.applyFilter(SharedContext.create(), layout.sourceBitmap, "@adjust saturation 0");
                    layout.processedBitmap = bitmap;
                    layout.previewView.setImageBitmap(bitmap);
                    break;
                case 7:
                    bitmap = ViewInflater.applyFilter(SharedContext.create(), layout.sourceBitmap, "@adjust colorbalance 0.65 0.41 -0.49");
                    layout.processedBitmap = bitmap;
                    layout.previewView.setImageBitmap(bitmap);
                    break;
                case 8:
                    bitmap = ViewInflater.applyFilter(SharedContext.create(), layout.sourceBitmap, "@adjust level 0.23 0.56 1.96");
                    layout.processedBitmap = bitmap;
                    layout.previewView.setImageBitmap(bitmap);
                    break;
                case 9:
                    bitmap = ViewInflater.applyFilter(SharedContext.create(), layout.sourceBitmap, "@adjust hsl -0.66 0.34 0.15");
                    layout.processedBitmap = bitmap;
                    layout.previewView.setImageBitmap(bitmap);
                    break;
                case 10:
                    bitmap = ViewInflater.applyFilter(SharedContext.create(), layout.sourceBitmap, "@adjust hsv -1 -0.5 0.2 0.5 1 0.1");
                    layout.processedBitmap = bitmap;
                    layout.previewView.setImageBitmap(bitmap);
                    break;
                case 11:
                    bitmap = ViewInflater.applyFilter(SharedContext.create(), layout.sourceBitmap, "@adjust shadowhighlight -99 200");
                    layout.processedBitmap = bitmap;
                    layout.previewView.setImageBitmap(bitmap);
                    break;
                case 12:
                    bitmap = ViewInflater.applyFilter(SharedContext.create(), layout.sourceBitmap, "@adjust whitebalance -0.44 2.52");
                    layout.processedBitmap = bitmap;
                    layout.previewView.setImageBitmap(bitmap);
                    break;
                case 13:
                    bitmap = ViewInflater.applyFilter(SharedContext.create(), layout.sourceBitmap, "@adjust monochrome 2 0.5 -0.1 3 -2 -0.5");
                    layout.processedBitmap = bitmap;
                    layout.previewView.setImageBitmap(bitmap);
                    break;
                case 14:
                    // One config string can chain several steps. This one applies a per-channel
                    // curve and then an hsv adjustment.
                    bitmap = ViewInflater.applyFilter(SharedContext.create(), layout.sourceBitmap, "@curve R(4, 35)(65, 82)(117, 148)(153, 208)(206, 255)G(13, 5)(74, 78)(109, 144)(156, 201)(250, 250)B(6, 37)(93, 104)(163, 184)(238, 222)(255, 237) @adjust hsv -0.2 -0.2 -0.44 -0.2 -0.2 -0.2");
                    layout.processedBitmap = bitmap;
                    layout.previewView.setImageBitmap(bitmap);
                    break;
                case 15:
                    bitmap = ViewInflater.applyFilter(SharedContext.create(), layout.sourceBitmap, "@curve R(0, 0) (50, 25) (255, 255) G(0, 0) (100, 150) (255, 255) RGB(0, 0) (200, 150) (255, 255)");
                    layout.processedBitmap = bitmap;
                    layout.previewView.setImageBitmap(bitmap);
                    break;
                case 16:
                    bitmap = ViewInflater.applyFilter(SharedContext.create(), layout.sourceBitmap, "@curve R(0, 0)(63, 101)(200, 84)(255, 255)G(0, 0)(86, 49)(180, 183)(255, 255)B(0, 0)(19, 17)(66, 41)(97, 92)(137, 156)(194, 211)(255, 255)RGB(0, 0)(82, 36)(160, 183)(255, 255)");
                    layout.processedBitmap = bitmap;
                    layout.previewView.setImageBitmap(bitmap);
                    break;
                case 17:
                    // Sets saturation to 0 first, then applies the per-channel curve to that
                    // result.
                    bitmap = ViewInflater.applyFilter(SharedContext.create(), layout.sourceBitmap, "@adjust saturation 0 @curve R(0, 68)(10, 72)(42, 135)(72, 177)(98, 201)(220, 255)G(0, 29)(12, 30)(57, 127)(119, 203)(212, 255)(254, 239)B(0, 36)(54, 118)(66, 141)(119, 197)(155, 215)(255, 254)");
                    layout.processedBitmap = bitmap;
                    layout.previewView.setImageBitmap(bitmap);
                    break;
                case 18:
                    bitmap = ViewInflater.applyFilter(SharedContext.create(), layout.sourceBitmap, "@beautify face 0.5 {0} 660");
                    layout.processedBitmap = bitmap;
                    layout.previewView.setImageBitmap(bitmap);
                    break;
                case 19:
                    bitmap = ViewInflater.applyFilter(SharedContext.create(), layout.sourceBitmap, "@beautify face 1 {0} 660");
                    layout.processedBitmap = bitmap;
                    layout.previewView.setImageBitmap(bitmap);
                    break;
                default:
                    break;
            }

            // Runs for every in-range position, including filter types that reached default and
            // changed no bitmap.
            layout.coloredView.setColoredItems(item);
        }
        // Rebinds every row so FilterAdapter's border highlight follows the new selectedPosition.
        adapter.notifyDataSetChanged();
    }
}
