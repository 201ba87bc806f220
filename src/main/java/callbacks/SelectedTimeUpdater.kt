package callbacks

import app.ui.AnimationActionListener
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data.model.THEMES
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateActivity
import theme.CreateVideoState

/**
 * The create screen's answer to its panels: the duration panel reads the screen from it, and a
 * picked theme is applied and the frames rendered again.
 */
class SelectedTimeUpdater(@JvmField val activity: VideoCreateActivity) : AnimationActionListener {
    override fun clickItemTheme(theme: THEMES, index: Int) {
        val state = CreateVideoState.holder.get()
        if (state.theme == theme) {
            return
        }
        state.theme = theme
        activity.addAnimationView.animationAdapter.notifyDataSetChanged()
        activity.showLoadingWithTitle(activity.getString(R.string.preparing))
        activity.clearCacheAndRun {}
    }
}
