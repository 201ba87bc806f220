package analytics

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs the screens' analytics events, with an optional value. sharedBitmap hands the photo
 * editor's image to an effect screen and that screen's result back.
 */
object AnalyticsLogger {
    @JvmField
    var sharedBitmap: Bitmap? = null

    @JvmStatic
    fun logEvent(context: Context, event: String) {
        FirebaseAnalytics.getInstance(context).logEvent(event, Bundle())
    }

    @JvmStatic
    fun logEvent(context: Context, event: String, value: Any?) {
        val params = Bundle()
        params.putString("value", value.toString())
        FirebaseAnalytics.getInstance(context).logEvent(event, params)
    }
}
