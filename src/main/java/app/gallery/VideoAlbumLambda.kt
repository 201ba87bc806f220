/*
 * One-argument callback for the album screen whose mode, set at construction, decides what the
 * argument is. In mode 0 it receives the album list, sorts it by the activity's current order and
 * applies it to the adapter through DiffUtil, toggling the empty view and menu items. Mode 1 and
 * every other mode receive an IntentSender and start it for result with the rename or pick-photos
 * request code.
 */
package app.gallery

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import app.billing.tasks.SortComparator
import kotlin.jvm.internal.Lambda
import app.model.VideoAlbumItem
import app.ui.template.ListDiffCallback
import android.content.IntentSender
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.videoalbum.VideoAlbumActivity

class VideoAlbumLambda(val activity: VideoAlbumActivity, val mode: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(listAllVideo: Any?): Unit {
        when (mode) {
            0 -> {
                // A null or empty list counts as no albums.
                val listVideoAlbum = listAllVideo as MutableList<VideoAlbumItem>?
                if (listVideoAlbum.isNullOrEmpty()) {
                    activity.llViewEmpty.isVisible = true
                    // The rows of the videos that were there go too.
                    (activity.videoAlbumAdapter.items as ArrayList<*>).clear()
                    activity.videoAlbumAdapter.notifyDataSetChanged()
                    activity.materialToolbar.menu.findItem(R.id.action_delete_all_video_albums).isVisible = false
                    activity.materialToolbar.menu.findItem(R.id.action_show_sort_dialog).isVisible = false
                } else {
                    activity.materialToolbar.menu.findItem(R.id.action_delete_all_video_albums).isVisible = true
                    activity.materialToolbar.menu.findItem(R.id.action_show_sort_dialog).isVisible = true
                    activity.llViewEmpty.isVisible = false
                    val videoAlbumAdapter = activity.videoAlbumAdapter

                    // Date order uses comparator 4 and any other order uses comparator 5, matching
                    // SortMenuCallback; the incoming list itself is reordered.
                    if (activity.sortOrder == SortOrder.SORT_BY_DATE_MODIFY) {
                        if (listVideoAlbum.size >= 2) {
                            listVideoAlbum.sortWith(SortComparator(4))
                        }
                    } else if (listVideoAlbum.size >= 2) {
                        listVideoAlbum.sortWith(SortComparator(5))
                    }
                    val items = videoAlbumAdapter.items as ArrayList<VideoAlbumItem>
                    // The diff must be computed while items still holds the old rows; clearing
                    // first would make both sides the new list, and no change would be dispatched.
                    val diffCallback = ListDiffCallback(1, listVideoAlbum, items)
                    val diffResult = DiffUtil.calculateDiff(diffCallback)
                    items.clear()
                    items.addAll(listVideoAlbum)
                    // Only the changed rows are notified, unlike the empty branch, which redraws
                    // everything.
                    diffResult.dispatchUpdatesTo(videoAlbumAdapter)
                }
                return Unit
            }

            1 -> {
                val intentSender = listAllVideo as IntentSender
                try {
                    // The result comes back to the activity under REQUEST_RENAME_ALBUM; a failed
                    // send is only logged.
                    activity.startIntentSenderForResult(intentSender, activity.REQUEST_RENAME_ALBUM, null, 0, 0, 0, null)
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
                return Unit
            }

            else -> {
                val intentSender = listAllVideo as IntentSender
                try {
                    // This works like mode 1 but uses REQUEST_PICK_PHOTOS.
                    activity.startIntentSenderForResult(intentSender, activity.REQUEST_PICK_PHOTOS, null, 0, 0, 0, null)
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
                return Unit
            }
        }
    }

}
