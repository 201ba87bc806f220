/*
 * Wraps one row view and keeps a reference to its adapter, so binding code can reach both without
 * looking them up again.
 */
package app.adapters

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.gallery.MultiModeAdapter
import com.valrerex.videomaker.videofromphoto.videoeditor.R

/** A row of MultiModeAdapter's asset-image mode. */
class ViewHolderFactory(val adapter: MultiModeAdapter, view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Looked up once when the holder is built; if the row layout has no R.id.image, construction
     * throws because this property is non-null.
     */
    val imageView: ImageView = view.findViewById(R.id.image)
}
