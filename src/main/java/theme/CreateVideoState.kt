package theme

import app.ui.Ratio
import com.valrerex.videomaker.videofromphoto.videoeditor.data.model.mask.FinalMaskBitmap
import com.valrerex.videomaker.videofromphoto.videoeditor.data.model.THEMES
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Frame
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Template
import model.PhotoItem

/**
 * The project being made into a video: photos, music, theme, frame, timing and ratio. A fresh one
 * comes from DefaultProjectFactory.
 */
class CreateVideoState {
    @JvmField var mode = 0
    @JvmField var theme: THEMES = THEMES.LEAF
    /** The photos of the video, in order. */
    @JvmField var items: MutableList<PhotoItem> = ArrayList()
    /** The paths of the frames the service has rendered so far. */
    @JvmField var extras: MutableList<String> = ArrayList()
    /** The photo index the renderer restarts from; Int.MAX_VALUE when there is none. */
    @JvmField var limit = Int.MAX_VALUE
    @JvmField var enabled = false
    @JvmField var ratio = Ratio(1, 1)
    @JvmField var music: Music? = null
    @JvmField var isMusicChanged = false
    @JvmField var template: Template? = null
    @JvmField var isTemplate = false
    @JvmField var isImagesCreated = false
    @JvmField var frame: Frame? = null
    /** Seconds each photo is shown. */
    @JvmField var seconds = 2
    @JvmField var stopped = false
    @JvmField var paused = false
    @JvmField var fromCollage = false
    @JvmField var isArrangeOpen = false
    /** Set while the picker adds photos to the project. */
    @JvmField var addingImages = false
    @JvmField var isRatioChanged = false
    @JvmField var isSoundOn = true
    @JvmField var isSaved = false
    /** Where the project was opened from, for analytics. */
    @JvmField var openSource = ""

    /** The video length in seconds. */
    fun getDurationSeconds(): Int = items.size * seconds

    /** The number of rendered frames: one transition of FRAMES_PER_PHOTO frames between each two photos. */
    fun getTotalFrames(): Int = maxOf(items.size - 1, 0) * FRAMES_PER_PHOTO

    /** Milliseconds between two frames of the preview. */
    fun calculateDelay(): Float = seconds * 1000f / FRAMES_PER_PHOTO

    /** Clears the project so the next one starts from the defaults. */
    fun reset() {
        holder.state = DefaultProjectFactory.INSTANCE.invoke() as CreateVideoState
    }

    /** Hands out the current project. */
    class Holder {
        @Volatile
        internal var state = DefaultProjectFactory.INSTANCE.invoke() as CreateVideoState

        fun get(): CreateVideoState = state
    }

    companion object {
        /** A transition's frames plus the 8 copies the renderer queues to hold the arrived photo. */
        const val FRAMES_PER_PHOTO = FinalMaskBitmap.ANIMATED_FRAME + 8

        @JvmField
        val holder = Holder()
    }
}
