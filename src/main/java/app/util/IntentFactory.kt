package app.util

import com.facebook.appevents.h
import theme.CreateVideoState

/**
 * The size of the video being made: the export resolution setting is its height, and the width
 * follows the chosen ratio, rounded up to an even number (480 at 16:9 gives 854).
 */
object IntentFactory {
    @JvmStatic
    fun getVideoHeight(): Int = h.a.getInt("KEY_RESOLUTION_VIDEO_EXPORT_2", 480)

    @JvmStatic
    fun getVideoWidth(): Int {
        val ratio = CreateVideoState.holder.get().ratio
        val width = getVideoHeight() * ratio.width / ratio.height
        return if (width % 2 == 1) width + 1 else width
    }
}
