/*
 * Handles one click action on the video-creation screen, with the action fixed by the integer
 * given at construction. Action 0 tells VideoService to stop, resets the state returned by
 * CreateVideoState.holder.get() and closes the activity. Action 1 acts as a back press. Action 2
 * logs save events and opens the progress video. Any other value logs a shop click and opens
 * ShopActivity.
 */
package app.createvideo

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import analytics.AnalyticsLogger
import theme.CreateVideoState
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.valrerex.videomaker.videofromphoto.videoeditor.service.VideoService
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.ShopActivity

class CreateActivityClickListener(private val activity: VideoCreateActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val intent = Intent(activity, VideoService::class.java)
                // The stop request goes to the running service as an intent action through
                // startService, not through stopService.
                intent.action = "STOP_SERVICE"
                activity.startService(intent)

                // Extras and music are dropped and stopped is set before finish(), so the shared
                // state is reset by the time the activity closes.
                CreateVideoState.holder.get().apply {
                    extras.clear()
                    music = null
                    stopped = true
                }
                activity.finish()
            }

            1 -> {
                activity.onBackPressed()
            }

            2 -> {
                AnalyticsLogger.logEvent(activity, "scr_video_save", CreateVideoState.holder.get().openSource)

                val bundle = Bundle()
                val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                // Both event names embed live state; for example, a seconds value of 30 gives
                // "scr_video_save_time_30".
                firebaseAnalytics.logEvent("scr_video_save_anim_${CreateVideoState.holder.get().theme.name}", bundle)

                val bundle2 = Bundle()
                val firebaseAnalytics2 = FirebaseAnalytics.getInstance(activity)
                firebaseAnalytics2.logEvent("scr_video_save_time_${CreateVideoState.holder.get().seconds}", bundle2)


                if (!AdsTestUtils.isInAppPurchase(activity)) {

                    val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                    // On Q and later, availability means the active network has a wifi, ethernet
                    // or cellular transport. Earlier versions use the connected-or-connecting flag
                    // of activeNetworkInfo.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val activeNetwork: Network? = connectivityManager.activeNetwork
                        val networkCapabilities: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(activeNetwork)
                        val isInternetAvailable = networkCapabilities != null && (
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||

                                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)

                                )
                    } else {
                        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
                        val isInternetAvailable = activeNetwork != null && activeNetwork.isConnectedOrConnecting
                    }
                }
                // openProgressVideo runs whatever the purchase state or network result.
                activity.openProgressVideo()
            }

            else -> {
                val bundle = Bundle()
                val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                firebaseAnalytics.logEvent("scr_video_click_shop", bundle)

                val intent = Intent(activity, ShopActivity::class.java)
                intent.putExtra("TAG_DATA", false)
                activity.startActivity(intent)
            }
        }
    }
}
