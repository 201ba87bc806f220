package app.main

import android.content.Intent
import com.core.adslib.sdk.important.InterstitialAdsManager
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.MainActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.MusicActivity

/** After the interstitial, opens the music screen on the music category that was tapped. */
class FunctionCallback(val activity: MainActivity, val groupPosition: Int) : InterstitialAdsManager.OnAdsClose {
    override fun onAdsClose() {
        val intent = Intent(activity, MusicActivity::class.java)
        intent.putExtra("EXTRA_FROM_MAIN", true)
        intent.putExtra("POSITION_MUSIC", groupPosition)
        activity.startActivity(intent)
    }
}
