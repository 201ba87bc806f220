/*
 * Shows a success toast, waits one second, then starts SplashActivity in a new, cleared task,
 * finishes every activity of this affinity and ends the process.
 */
package app.iap

import android.content.Intent
import android.util.Log
import android.widget.Toast
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.iap_activity.IAPActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.splash.SplashActivity
import kotlinx.coroutines.delay

internal suspend fun restartAfterPurchase(activity: IAPActivity) {
    Log.e("NewPurchases", "observeNewPurchases: 4")
    Toast.makeText(activity, R.string.lblProSubscGoodForTwigRrepeat, Toast.LENGTH_SHORT).show()
    // The delay suspends instead of blocking, which leaves the toast time to appear; callers must
    // run this in a coroutine.
    delay(1000L)
    val splashIntent =
        Intent(activity, SplashActivity::class.java)
    splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    splashIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    splashIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    activity.startActivity(splashIntent)
    activity.finishAffinity()
    // Ends the whole process with status 0.
    Runtime.getRuntime().exit(0)
}
