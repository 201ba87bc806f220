/*
 * Holds references to the child views of one video row. They are looked up once from the inflated
 * item view, so the adapter can fill the thumbnail, texts, icon and overlay on each bind without
 * searching again.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

public final class VideoItemViewHolder extends RecyclerView.ViewHolder {

    public final ImageView thumbnail;
    public final TextView dateText;
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView title;
    public final TextView sizeText;
    public final View overlay;

    public VideoItemViewHolder(View itemView) {
        // Each view is found once here; an id that is absent from the row layout leaves its field
        // null.
        super(itemView);
        thumbnail = itemView.findViewById(R.id.image_thumbnail);
        title = itemView.findViewById(R.id.text_title);
        subtitle = itemView.findViewById(R.id.text_subtitle);
        sizeText = itemView.findViewById(R.id.text_video_size);
        icon = itemView.findViewById(R.id.icon_phone);
        overlay = itemView.findViewById(R.id.view_overlay);
        dateText = itemView.findViewById(R.id.text_date);
    }
}
