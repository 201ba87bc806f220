package app.slideshow.export

import android.content.Intent
import com.valrerex.videomaker.videofromphoto.videoeditor.MyApplication
import theme.CreateVideoState

/**
 * One run of frame rendering (its renders take turns on it); [updateProgress] tells the progress
 * screen how far the frames have come.
 */
class ImageSession {
    companion object {
        /** [frames] rendered of the frames that [photos] photos make, as a percentage broadcast. */
        @JvmStatic
        fun updateProgress(frames: Int, photos: Int) {
            val total = maxOf(1, (photos - 1) * CreateVideoState.FRAMES_PER_PHOTO)
            val intent = Intent("ACTION_CREATE_IMAGE")
            intent.putExtra("EXTRA_PERCENTAGE", minOf(100, frames * 100 / total).toString())
            MyApplication.getContext().sendBroadcast(intent)
        }
    }
}
