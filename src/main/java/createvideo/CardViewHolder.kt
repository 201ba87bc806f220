package createvideo

import com.core.adslib.sdk.important.InterstitialAdsManager
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateByTemplateActivity

/** After the save interstitial (or with none to show) the template video is rendered. */
class CardViewHolder(val activity: VideoCreateByTemplateActivity) : InterstitialAdsManager.OnAdsClose {
    override fun onAdsClose() {
        activity.openCreateVideo()
    }
}
