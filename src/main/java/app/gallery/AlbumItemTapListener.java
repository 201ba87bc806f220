/*
 * Opens the tapped album video's details: the holder's adapter position picks an entry from the
 * adapter's items, and that entry goes to the hosting VideoAlbumActivity.
 */
package app.gallery;

import android.view.View;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.videoalbum.VideoAlbumActivity;

import app.model.VideoAlbumItem;

public final class AlbumItemTapListener implements View.OnClickListener {
    public final MultiModeAdapter state;
    public final VideoItemViewHolder holder;

    public AlbumItemTapListener(MultiModeAdapter state, VideoItemViewHolder holder) {
        this.state = state;
        this.holder = holder;
    }

    @Override
    public void onClick( View v) {
        MultiModeAdapter av = state;
        AlbumActionListener avListener = (AlbumActionListener) av.getContext();
        int position = holder.getAbsoluteAdapterPosition();
        // position >= 0 rejects RecyclerView.NO_POSITION (-1), which an unbound or removed holder
        // reports.
        if (avListener != null && position >= 0) {
            VideoAlbumItem item = (VideoAlbumItem) ((java.util.List) av.items).get(position);
            ((VideoAlbumActivity) avListener).showVideoDetails(item);
        }
    }
}
