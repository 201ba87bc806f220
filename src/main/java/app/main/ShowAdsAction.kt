package app.main

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.MainActivity

/** Covers Home with the loading dialog while its interstitial loads. */
class ShowAdsAction(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.lifecycleHelper?.showDialog()
    }
}
