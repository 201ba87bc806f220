/*
 * Sends the app's debug output to logcat. log joins its values with spaces under one fixed tag,
 * and the error methods log at error level. mainHandler returns one Handler on the main looper,
 * built on first use.
 */
package logging

import android.os.Handler
import android.os.Looper
import android.util.Log

/** The app's debug log: values and errors go to logcat under one tag. */
object DebugLog {
    private const val TAG = "DebugLog"
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun log(vararg values: Any?) {
        // Each value is turned into text, a null as "null", so log("a", null, 3) writes "a null
        // 3".
        Log.d(TAG, values.joinToString(" "))
    }

    @JvmStatic
    fun error(tag: String, error: Any?) {
        Log.e(tag, error.toString())
    }

    @JvmStatic
    fun logError(error: Throwable?) {
        Log.e(TAG, error?.message, error)
    }

    @JvmStatic
    fun logException(error: Throwable?) {
        Log.e(TAG, error?.message, error)
    }

    @JvmStatic
    fun mainHandler(): Handler = handler
}
