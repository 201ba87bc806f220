package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs the screens' analytics events, with an optional value. */
object AnalyticsLogger {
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
