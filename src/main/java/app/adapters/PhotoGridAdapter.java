/*
 * Photo picker grid driven by a list of PhotoAlbum objects and an album index, position.
 * getItemCount and onBindViewHolder both clamp position to the last album. When hasHeader is set
 * and position is 0, every photo moves down one row. Photo rows load their files through the
 * shared RequestManager as square thumbnails of imageSize, show selection from selectedPaths, and
 * send taps to PhotoSelectListener. Header taps go to ShowThenForwardListener, and onViewRecycled
 * cancels a cell's load before the cell is reused.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.decode.AnimationOptions;
import app.gallery.PhotoAlbum;
import app.gallery.PhotoEntry;
import app.imaging.BaseImageOptions;
import app.imaging.ImageOptions;
import app.picker.PickerBridge;
import app.transform.CropTransformation;
import app.transform.ScaleStrategy;
import views.ViewInflater;

/**
 * Grid of the photos of the selected album, with an optional header tile at position 0 of the first album.
 */
public final class PhotoGridAdapter extends RecyclerView.Adapter {
    public List photos;
    public RequestManager glideRequests;
    public int position;
    public boolean hasHeader;
    public int imageSize;
    public ArrayList selectedPaths;
    public PickerBridge picker;
    public View.OnClickListener emptyClickListener;

    @Override
    public final int getItemCount() {
        int count;
        // An empty album list gives no photo rows, but still one header row when hasHeader is set
        // and position is 0.
        if (photos.size() == 0) {
            count = 0;
        } else {
            // Clamping writes the field back, so an out-of-range index stays at the last album:
            // with 3 albums and position 5, position becomes 2 and the count is album 2's image
            // count.
            if (photos.size() <= position) position = photos.size() - 1;
            count = ((PhotoAlbum) photos.get(position)).images.size();
        }
        // The header adds one row, so 10 images in album 0 give 11 rows.
        if (hasHeader && position == 0) return count + 1;
        return count;
    }

    // 100: header tile, 101: photo
    @Override
    public final int getItemViewType(int i) {
        if (hasHeader && position == 0 && i == 0) return 100;
        return 101;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        PhotoHolder photoHolder = (PhotoHolder) holder;
        if (getItemViewType(i) == 101) {
            if (photos.size() <= position) position = photos.size() - 1;
            // When the header is present, row i shows image i - 1, so row 1 shows the first image.
            PhotoEntry photo = (PhotoEntry) ((PhotoAlbum) photos.get(position)).images.get(hasHeader && position == 0 ? i - 1 : i);
            Context context = photoHolder.thumbnail.getContext();
            boolean activityValid = true;
            // No load starts for an activity that is destroyed or finishing, but the selection
            // state below is still applied.
            if (context != null && context instanceof Activity && (((Activity) context).isDestroyed() || ((Activity) context).isFinishing()))
                activityValid = false;
            if (activityValid) {
                BaseImageOptions options = new ImageOptions();
                ((ImageOptions) ((ImageOptions) ((ImageOptions) options.applyTransform(ScaleStrategy.CROP_FILL, new CropTransformation()))
                        .setOption(AnimationOptions.DISABLE_ANIMATION, Boolean.TRUE))
                        .overrideSize(imageSize, imageSize)).placeholder(R.drawable.layer_cat);
                RequestManager requests = glideRequests;
                // Install a locked copy of the options as the request manager's defaults
                synchronized (requests) {
                    synchronized (requests) {
                        ImageOptions copy = (ImageOptions) options.clone();
                        // A copy that is already locked but not set to clone on change cannot be
                        // locked again, so the clone is checked before both flags are set.
                        if (copy.locked && !copy.autoCloneEnabled) {
                            throw new IllegalStateException("You cannot auto lock an already locked options object, try clone() first");
                        }
                        copy.autoCloneEnabled = true;
                        copy.locked = true;
                        requests.G = copy;
                    }
                }
                // thumbnail(0.5f) adds a second request at half the target size, which can show
                // before the full load finishes.
                requests.as(Drawable.class).load(new File(photo.path)).thumbnail(0.5f).into(photoHolder.thumbnail);
            }

            String currentPhoto = photo.path;

            boolean isSelected = selectedPaths.contains(currentPhoto);
            photoHolder.checkmark.setSelected(isSelected);
            photoHolder.thumbnail.setSelected(isSelected);
            // A new listener on each bind ties the click to the photo shown now, because holders
            // are reused for other photos.
            photoHolder.thumbnail.setOnClickListener(new PhotoSelectListener(this, photoHolder, photo));
        } else {
            photoHolder.thumbnail.setImageResource(R.drawable.gradation_material);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PhotoHolder photoHolder = new PhotoHolder(ViewInflater.inflate(
                viewGroup,
                2131558621, viewGroup, false));
        photoHolder.thumbnail = (ImageView) photoHolder.itemView.findViewById(R.id.cellImageView); // image
        photoHolder.checkmark = photoHolder.itemView.findViewById(R.id.checkmark); // selection
        // The checkmark starts hidden; only a tap makes it visible, and binding changes only its
        // selected state.
        photoHolder.checkmark.setVisibility(View.GONE);
        if (i == 100) {
            photoHolder.thumbnail.setScaleType(ImageView.ScaleType.CENTER);
            photoHolder.thumbnail.setOnClickListener(new ShowThenForwardListener(this, photoHolder));
        }
        return photoHolder;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        PhotoHolder photoHolder = (PhotoHolder) holder;
        ImageView imageView = photoHolder.thumbnail;
        RequestManager requests = glideRequests;
        // Clearing the load aimed at this image view keeps a recycled cell from receiving an image
        // meant for its previous photo.
        requests.clear(new com.bumptech.glide.j_2(imageView));
        super.onViewRecycled(photoHolder);
    }
}
