/*
 * Receives results from screens launched by the template video screen and applies them to the
 * shared creation state, with mode choosing what arrives. Mode 0 gets a photo URI from an editor,
 * mode 1 gets a picked PhotoItem, and any other mode gets a chosen Music. Photo results overwrite
 * the item at the activity's selectedIndex, then refresh the drag-and-drop adapter and the
 * previews. A music result updates the title, stores the track in the holder and restarts playback
 * through MusicTrimCallback in mode 0. A result code other than RESULT_OK leaves all state
 * unchanged.
 */
package app.createvideo

import android.provider.MediaStore
import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import model.PhotoItem
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateByTemplateActivity
import theme.CreateVideoState

class ActivityResultHandler(val activity: VideoCreateByTemplateActivity, val mode: Int) : ActivityResultCallback<ActivityResult?> {
    override fun onActivityResult(result: ActivityResult?) {
        val activityResult = result!!
        when (mode) {
            0 -> {
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    var selectedUri: Uri? = null
                    val data = activityResult.data
                    if (data != null) {
                        // If there is no PHOTO_URI extra, selectedUri stays null and no item is
                        // replaced.
                        selectedUri = data.getParcelableExtra(("PHOTO_URI"))
                    }
                    if (selectedUri != null) {
                        val photo = PhotoItem()
                        photo.uri = selectedUri
                        // The editor saves into the media store; the renderer reads the file.
                        activity.contentResolver.query(selectedUri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
                            ?.use { if (it.moveToFirst()) photo.path = it.getString(0) }
                        // Replaces the photo at selectedIndex, then refreshes the adapter and the
                        // image previews.
                        CreateVideoState.holder.get().items[activity.selectedIndex] = photo
                        activity.adapterDragAndDropImage.notifyDataSetChanged()
                        activity.refreshImages()
                    }
                }
            }
            1 -> {
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // The loading title comes from a string resource and is shown as soon as the
                    // result is OK, before the extra is read.
                    activity.showLoadingWithTitle(activity.getString(2131951985))
                    val data = activityResult.data
                    var photoItem: PhotoItem? = null
                    if (data != null) {
                        photoItem = data.getParcelableExtra(("EXTRA_PICK_PHOTO"))
                    }
                    // A selectedIndex of -1 drops the picked photo.
                    if (photoItem != null && activity.selectedIndex != -1) {
                        CreateVideoState.holder.get().items[activity.selectedIndex] = photoItem
                        activity.adapterDragAndDropImage.notifyDataSetChanged()
                        activity.refreshImages()
                    }
                }
            }
            else -> {
                val data = activityResult.data
                // In the music mode, a missing Intent ends handling before the result code is
                // checked.
                if (data == null) return
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val music = data.getParcelableExtra<Music>("key_music_selected")
                    if (music != null) {
                        activity.tvNameMusic.text = music.getNameMusic()
                        val h = CreateVideoState.holder
                        h.get().music = music
                        h.get().isMusicChanged = true
                        activity.prepareMusicState()
                        // Playback rewinds to index 0. Once playMusic invokes the mode 0
                        // MusicTrimCallback, that callback sets the trimmer range and restarts the
                        // playback runnable from the start.
                        activity.currentIndex = 0
                        activity.playMusic(music, MusicTrimCallback(activity, music, 0))
                    }
                }
            }
        }
    }
}
