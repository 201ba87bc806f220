/*
 * Handles the album screen's toolbar menu and the result of a permission request. Deleting all
 * albums goes through a confirmation dialog, and each sort item reorders the adapter's list in
 * place, redraws it and saves the choice. The comparator codes match the ones VideoAlbumLambda
 * uses when a new list arrives, so the two orders stay in step. The permission result opens the
 * photo picker only when every requested permission was granted.
 */
package app.gallery

import android.content.SharedPreferences
import android.view.MenuItem
import analytics.AnalyticsLogger
import app.billing.tasks.SortComparator
import dialog.DialogUtils
import app.model.VideoAlbumItem
import androidx.appcompat.widget.Toolbar
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.videoalbum.VideoAlbumActivity
import androidx.activity.result.ActivityResultCallback

class SortMenuCallback(val activity: VideoAlbumActivity) : Toolbar.OnMenuItemClickListener, ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        // The result maps each permission to its granted flag; an empty map also passes, because
        // all is true when there are no entries.
        val permissions = result as Map<*, *>
        // Only continue when every requested permission was granted
        if (permissions.entries.all { it.value as Boolean }) {
            activity.openPhotoPicker()
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_delete_all_video_albums -> {
                AnalyticsLogger.logEvent(activity, "ACTION_DELETE_ALL_VIDEO_ALBUMS")
                // The dialog's listener uses mode 1, which deletes every album currently held by
                // the view model.
                DialogUtils.showConfirmDialog(
                    context = activity,
                    title = activity.getString(R.string.dialog_delete_video_album_title),
                    message = activity.getString(R.string.dialog_delete_video_album_message),
                    view = null,
                    listener = VideoAlbumClickListener(activity, 1)
                )
                return true
            }

            R.id.action_sort_date -> {
                // Choosing the order already in force returns false and changes nothing.
                if (activity.sortOrder != SortOrder.SORT_BY_DATE_MODIFY) {
                    activity.sortOrder = SortOrder.fromCode(0)
                    item.isChecked = true
                    val videoAlbumAdapter = activity.videoAlbumAdapter
                    val items = videoAlbumAdapter.items as ArrayList<VideoAlbumItem>?
                    if (items != null && items.size >= 2) {
                        // Code 4 is paired with date order here and in VideoAlbumLambda; lists
                        // with fewer than two items are left as they are.
                        items.sortWith(SortComparator(4))
                    }
                    // The list was reordered in place, so the whole adapter is redrawn.
                    videoAlbumAdapter.notifyDataSetChanged()
                    // The chosen index is saved under KEY_INDEX_SORT_VIDEO, and apply writes it
                    // asynchronously.
                    val editor: SharedPreferences.Editor = com.facebook.appevents.h.a.edit()
                    editor.putInt("KEY_INDEX_SORT_VIDEO", 0)
                    editor.apply()
                    return true
                }
                return false
            }

            R.id.action_sort_name -> {
                if (activity.sortOrder != SortOrder.SORT_BY_NAME) {
                    // Name order mirrors the date branch, using comparator 5 and saved index 1.
                    activity.sortOrder = SortOrder.fromCode(1)
                    item.isChecked = true
                    val videoAlbumAdapter = activity.videoAlbumAdapter
                    val items = videoAlbumAdapter.items as ArrayList<VideoAlbumItem>?
                    if (items != null && items.size >= 2) {
                        items.sortWith(SortComparator(5))
                    }
                    videoAlbumAdapter.notifyDataSetChanged()
                    val editor: SharedPreferences.Editor = com.facebook.appevents.h.a.edit()
                    editor.putInt("KEY_INDEX_SORT_VIDEO", 1)
                    editor.apply()
                    return true
                }
                return false
            }

            else -> return false
        }
    }

}
