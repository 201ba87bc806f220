package createvideo

import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateByTemplateActivity

/** Covers the template screen with the loading dialog while the save interstitial loads. */
class TemplateInterAdsShowCallback(val activity: VideoCreateByTemplateActivity) : () -> Unit {
    override fun invoke() {
        activity.showLoadingWithTitle(activity.getString(R.string.txt_loading))
    }
}
