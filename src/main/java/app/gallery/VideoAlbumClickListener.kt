/*
 * Click handler for the album screen whose mode picks the action: 0 runs the activity's back
 * handling, and any other value deletes every album in the view model's current list, which may be
 * null.
 */
package app.gallery

import android.view.View
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.videoalbum.VideoAlbumActivity

class VideoAlbumClickListener(val activity: VideoAlbumActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.onBackPressed()
            }
            else -> {
                val videoViewModel = activity.viewModel
                val listVideoAlbum: List<*>? = activity.viewModel.videoAlbums.value
                videoViewModel.deleteVideoAlbums(listVideoAlbum)
            }
        }
    }

}
