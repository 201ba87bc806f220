/*
 * Holds one arrange-grid cell's photo and remove button, looked up once when the cell is created.
 */
package arrange

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.valrerex.videomaker.videofromphoto.videoeditor.R

/** One cell of the arrange grid. */
class ArrangeImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val photo: ImageView = view.findViewById(R.id.iv_photo)
    val removeButton: View = view.findViewById(R.id.iv_remove)
}
