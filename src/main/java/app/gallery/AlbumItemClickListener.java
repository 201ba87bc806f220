/*
 * Opens the details of a tapped album video: on click it reads the holder's current adapter
 * position, takes that entry from the adapter's item list and passes it to the hosting activity's
 * showVideoDetails.
 */
package app.gallery;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.videoalbum.VideoAlbumActivity;

import app.model.VideoAlbumItem;

public final class AlbumItemClickListener implements View.OnClickListener {
    public final MultiModeAdapter state;
    public final VideoItemViewHolder holder;

    public AlbumItemClickListener(MultiModeAdapter state, VideoItemViewHolder holder) {
        this.state = state;
        this.holder = holder;
    }

    @Override
    public void onClick( View v) {
        MultiModeAdapter av = state;
        AlbumActionListener avListener = (AlbumActionListener) av.getContext();
        // A null context stops here; otherwise the context must be both an AlbumActionListener and
        // a VideoAlbumActivity, or the casts throw ClassCastException.
        if (avListener != null) {
            int position = holder.getAbsoluteAdapterPosition();
            // An unbound or removed holder reports NO_POSITION, so there is no item to show.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            VideoAlbumItem item = (VideoAlbumItem) ((java.util.List) av.items).get(position);
            ((VideoAlbumActivity) avListener).showVideoDetails(item);
        }
    }
}
