package app.createvideo

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import theme.CreateVideoState

/**
 * Gets the preview going once the screen is set up: a bundled track is copied to a file first,
 * then the music is prepared and the slideshow starts.
 */
suspend fun setUpPreview(activity: VideoCreateActivity) {
    val music = CreateVideoState.holder.get().music
    if (music != null && music.isMusicRaw) {
        withContext(Dispatchers.IO) { activity.copyRawMusicToFile(music) }
    }
    activity.prepareMusic(music)
    activity.progressRunnable.startPlayback()
}
