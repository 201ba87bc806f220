/*
 * Gives DiffUtil equality tests for list adapters, one per item type. kind picks the entity that
 * both items are cast to: Template (0), Album (1), PhotoItem (2 to 4), MusicGroup (5), and Music
 * (6 and any other value). areItemsTheSame matches identity on one id field. areContentsTheSame,
 * which DiffUtil calls only for pairs that already matched, compares the fields that are shown.
 * Both items must be of the kind's type, or the cast throws ClassCastException.
 */
package app.ui.template

import android.text.TextUtils
import androidx.recyclerview.widget.DiffUtil
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.MusicGroup
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Template
import model.Album
import model.PhotoItem
import java.util.Objects

/**
 * kind is fixed at construction, so one instance serves only one item type.
 */
class ItemDiffCallback(val kind: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            0 -> (oldItem as Template).id == (newItem as Template).id
            1 -> (newItem as Album).bucketId == (oldItem as Album).bucketId
            // Objects.equals also treats two null ids as equal.
            2 -> Objects.equals((oldItem as PhotoItem).id, (newItem as PhotoItem).id)
            3 -> (oldItem as PhotoItem).id.equals((newItem as PhotoItem).id)
            4 -> (oldItem as PhotoItem).id == (newItem as PhotoItem).id
            // Groups count as the same when albumId matches, whatever their names or track counts.
            5 -> (newItem as MusicGroup).albumId == (oldItem as MusicGroup).albumId
            // Kind 6 and the fallback branch both match Music on idMusic.
            6 -> (oldItem as Music).idMusic == (newItem as Music).idMusic
            else -> (oldItem as Music).idMusic == (newItem as Music).idMusic
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            // All four fields must match, so a template whose downloaded flag flips is rebound
            // even when its name, image count and rootPath stay the same.
            0 -> (oldItem as Template).name == (newItem as Template).name && (oldItem as Template).number_images == (newItem as Template).number_images && newItem.rootPath == (oldItem as Template).rootPath && (oldItem as Template).downloaded == (newItem as Template).downloaded
            1 -> {
                // Kind 1 is true only when both names are non-empty, match ignoring case, and the
                // item counts are equal. "Camera" with 5 items against "camera" with 5 gives true,
                // and against 6 gives false.
                val sameName = !TextUtils.isEmpty((oldItem as Album).bucketName) && !TextUtils.isEmpty((newItem as Album).bucketName) && (oldItem as Album).bucketName.equals((newItem as Album).bucketName, true)
                val sameSize = (oldItem as Album).photos.size == (newItem as Album).photos.size
                sameName && sameSize
            }
            2 -> {
                val oldPhotoItem = oldItem as PhotoItem
                val newPhotoItem = newItem as PhotoItem
                val oldUri = oldPhotoItem.uri
                val newUri = newPhotoItem.uri
                // Needs both uris non-null with equal string forms and both paths non-empty and
                // equal ignoring case, and an unchanged index.
                oldUri != null && newUri != null && oldUri.toString() == newUri.toString() && !TextUtils.isEmpty(
                    oldPhotoItem.path
                ) && !TextUtils.isEmpty(newPhotoItem.path) && (oldPhotoItem.path
                    .equals(newPhotoItem.path, true)) && (oldPhotoItem.index == newPhotoItem.index)
            }

            // Kind 3 applies the same test as kind 2. For example, the same uri with paths
            // "/a/B.jpg" and "/a/b.jpg" at index 2 on both sides gives true, but index 2 against
            // index 3 gives false.
            3 -> {
                val oldPhotoItem = oldItem as PhotoItem
                val newPhotoItem = newItem as PhotoItem
                val oldUri = oldPhotoItem.uri
                val newUri = newPhotoItem.uri
                // A null uri on either side gives false, even when both are null.
                oldUri != null && newUri != null && oldUri.toString() == newUri.toString() && !TextUtils.isEmpty(
                    oldPhotoItem.path
                )
                        && !TextUtils.isEmpty(newPhotoItem.path) && (oldPhotoItem.path.equals(
                    newPhotoItem.path,
                    true
                )) && (oldPhotoItem.index == newPhotoItem.index)
            }

            4 -> {
                val oldPhotoItem = oldItem as PhotoItem
                val newPhotoItem = newItem as PhotoItem
                // Kind 4 uses PhotoItem's own equals, so what counts as a change is decided there.
                oldPhotoItem == newPhotoItem
            }

            // A group is redrawn when its name or its track count changes, for example 12 tracks
            // becoming 13.
            5 -> (newItem as MusicGroup).albumName == (oldItem as MusicGroup).albumName && (newItem as MusicGroup).numberTrack == (oldItem as MusicGroup).numberTrack
            // Six fields are compared with ==, which in Kotlin treats two nulls as equal. A change
            // in any one of them, such as isRemovedFromTrack, rebinds the row.
            6 -> (oldItem as Music).isLocal == (newItem as Music).isLocal && (oldItem as Music).isRemovedFromTrack == (newItem as Music).isRemovedFromTrack && (oldItem as Music).path == (newItem as Music).path && (oldItem as Music).pathFileOrigin == (newItem as Music).pathFileOrigin && (oldItem as Music).thumbMusic == (newItem as Music).thumbMusic && (oldItem as Music).uri == (newItem as Music).uri
            else -> (oldItem as Music).isLocal == (newItem as Music).isLocal && (oldItem as Music).isRemovedFromTrack == (newItem as Music).isRemovedFromTrack && (oldItem as Music).path == (newItem as Music).path && (oldItem as Music).pathFileOrigin == (newItem as Music).pathFileOrigin && (oldItem as Music).thumbMusic == (newItem as Music).thumbMusic && (oldItem as Music).uri == (newItem as Music).uri
        }
    }
}
