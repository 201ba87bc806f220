/*
 * Row holder for a mosaic picker whose FilterAdapter's fragment is a MosaicFragment. A click
 * records the position as selected. For item type 1, it replaces the fragment's displayed and
 * source bitmap with the result of l_2.m applied to the fragment's bitmap. For type 2, it uses a
 * block pixelation computed here, and any other type leaves the image as it is. The item is then
 * handed to the fragment's mosaic view, and the whole list is rebound.
 */
package app.adapters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

import app.colorpicker.MosaicFragment;

import com.facebook.appevents.l_2;

public final class MosaicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public final RoundedImageView image;

    public MosaicViewHolder(FilterAdapter adapter, View view) {
        super(view);
        this.parent = adapter;
        image = (RoundedImageView) view.findViewById(R.id.sticker_icon);
        ConstraintLayout container = (ConstraintLayout) view.findViewById(R.id.listContainer);
        view.setOnClickListener(this);
    }
    public final FilterAdapter parent;

    @Override
    public void onClick(View view) {
        int adapterPosition = getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        FilterAdapter mosaicAdapter = this.parent;
        mosaicAdapter.selectedPosition = adapterPosition;
        // A position beyond items still becomes selectedPosition but changes no image and sets no
        // mosaic item.
        if (adapterPosition < mosaicAdapter.items.size()) {
            MosaicFragment mosaicFragment = ((MosaicFragment) mosaicAdapter.fragment);
            MosaicItem mosaicItem = (MosaicItem) mosaicAdapter.items.get(mosaicAdapter.selectedPosition);
            int type = mosaicItem.type;
            if (type == 1) {
                // Both branches read mosaicFragment.bitmap and write only sourceBitmap, so
                // switching types always starts again from the same bitmap field.
                Bitmap result = l_2.m(mosaicFragment.bitmap);
                mosaicFragment.imageView.setImageBitmap(result);
                mosaicFragment.sourceBitmap = result;
            } else if (type == 2) {
                // Pixelate in 50px blocks, each filled with the color of its top-left pixel
                Bitmap bitmap = mosaicFragment.bitmap;
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                Bitmap pixelated = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(pixelated);
                // For example, a 120×70 bitmap gives ceil(2.4) = 3 columns and ceil(1.4) = 2 rows;
                // the last column is clamped to span x 100 to 120.
                int columns = (int) Math.ceil(width / 50.0F);
                int rows = (int) Math.ceil(height / 50.0F);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                for (int column = 0; column < columns; column++) {
                    for (int row = 0; row < rows; row++) {
                        int left = 50 * column;
                        int top = 50 * row;
                        int right = left + 50;
                        if (right > width) {
                            right = width;
                        }
                        int bottom = top + 50;
                        if (bottom > height) {
                            bottom = height;
                        }
                        // left and top always lie inside the bitmap, because column < ceil(width /
                        // 50) implies 50 * column < width, and the same holds for rows.
                        int pixel = bitmap.getPixel(left, top);
                        Rect rect = new Rect(left, top, right, bottom);
                        paint.setColor(pixel);
                        canvas.drawRect(rect, paint);
                    }
                }
                canvas.save();
                mosaicFragment.sourceBitmap = pixelated;
                mosaicFragment.imageView.setImageBitmap(pixelated);
            }
            // Runs for every in-range item, including types that changed no image.
            mosaicFragment.mosaicView.setMosaicItem(mosaicItem);
        }
        this.parent.notifyDataSetChanged();
    }
}
