/*
 * A position-based DiffUtil.Callback over an old list and a new list of entities. kind picks the
 * entity: GroupTemplate (0), VideoAlbumItem (1), MusicGroup (2), and GroupItem for any other
 * value. DiffUtil asks for the two sizes, then calls areItemsTheSame on index pairs and
 * areContentsTheSame on the pairs that matched. It calls getChangePayload only for matched pairs
 * whose contents differ. The lists are kept as given and indexed directly, so they must not change
 * while a diff runs.
 */
package app.ui.template

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.DiffUtil
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupItem
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupTemplate
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.MusicGroup
import app.model.VideoAlbumItem

class ListDiffCallback(kind: Int, oldList: List<Any?>?, newList: List<Any?>?) :
    DiffUtil.Callback() {
    /**
     * These vals are set once in init from the primary constructor's arguments.
     */
    val oldList: List<Any?>?
    val newList: List<Any?>?
    val kind: Int
    /**
     * This constructor takes the lists first and kind last, and forwards them in the primary
     * constructor's order.
     */
    constructor(oldList: ArrayList<Any?>, newList: List<Any?>, kind: Int) : this(kind, oldList, newList)

    /**
     * For kinds 0 and 2 this returns the new list's size, and getOldListSize the old one's. Only kind 1
     * treats a null list as size 0. The other kinds throw NullPointerException through !!.
     */
    override fun getNewListSize(): Int {
        return when (kind) {
            0 -> newList!!.size
            1 -> oldList?.size ?: 0
            2 -> newList!!.size
            else -> oldList!!.size
        }
    }

    override fun getOldListSize(): Int {
        return when (kind) {
            0 -> oldList!!.size
            1 -> newList?.size ?: 0
            2 -> oldList!!.size
            else -> newList!!.size
        }
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (kind) {
            // GroupTemplates match on tempId, the same id that TemplateGroupAdapter reports for
            // its pages.
            0 -> (oldList!![oldItemPosition] as GroupTemplate).tempId == (newList!![newItemPosition] as GroupTemplate).tempId
            1 -> (newList!![oldItemPosition] as VideoAlbumItem).id == (oldList!![newItemPosition] as VideoAlbumItem).id
            // Music groups match on albumId alone.
            2 -> (oldList!![oldItemPosition] as MusicGroup).albumId == (newList!![newItemPosition] as MusicGroup).albumId
            else -> (oldList!![newItemPosition] as GroupItem).eventId == (newList!![oldItemPosition] as GroupItem).eventId
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (kind) {
            // Kinds 0 and 2 rely on the entity's equals, so any field that equals compares counts
            // as a change.
            0 -> oldList!![oldItemPosition] == newList!![newItemPosition]
            1 -> {
                val oldPhotoItem = newList!![oldItemPosition] as VideoAlbumItem
                val newPhotoItem = oldList!![newItemPosition] as VideoAlbumItem
                val oldUri = oldPhotoItem.uri
                val newUri = newPhotoItem.uri
                // This needs both uris non-null with the same string form, both paths non-empty
                // and equal ignoring case, and the same position.
                oldUri != null && newUri != null && oldUri.toString() == newUri.toString() && !TextUtils.isEmpty(
                    oldPhotoItem.path
                )
                        && !TextUtils.isEmpty(newPhotoItem.path) && (oldPhotoItem.path.equals(
                    newPhotoItem.path,
                    true
                )) && (oldPhotoItem.position == newPhotoItem.position)
            }

            2 -> oldList!![oldItemPosition] == newList!![newItemPosition]
            else -> {
                val oldPhotoItem = oldList!![newItemPosition] as GroupItem
                val newPhotoItem = newList!![oldItemPosition] as GroupItem
                // All three checks must hold. For example, a changed urlThumb gives false even
                // when the downloaded flag and rootUrl are unchanged.
                val sameDownloaded = oldPhotoItem.isDownloaded.equals(newPhotoItem.isDownloaded)
                val sameThumb = oldPhotoItem.urlThumb.equals(newPhotoItem.urlThumb)
                val sameRootUrl = oldPhotoItem.rootUrl.equals(newPhotoItem.rootUrl)
                sameDownloaded && sameThumb && sameRootUrl
            }
        }
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        when (kind) {
            0 -> {
                val newGenreListItem = newList!![newItemPosition] as GroupTemplate
                val oldGenreListItem = oldList!![oldItemPosition] as GroupTemplate
                val diff: Bundle = Bundle()
                return diff
            }

            // A null payload means no partial update, so the whole item is rebound.
            1 -> return null
            else -> return super.getChangePayload(oldItemPosition, newItemPosition)
        }
    }

    /**
     * Each val has no initializer, so each must be assigned exactly once here.
     */
    init {
        this.oldList = oldList
        this.newList = newList
        this.kind = kind
    }
}
