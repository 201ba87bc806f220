package app.data.repository

import com.facebook.appevents.l_2
import crash.CrashReporter

/**
 *  The Function of this class:
 *  callbacks for Rx results: ignore booleans, report or log errors
 */
internal object ResultFunctions {
    /**
     * IGNORE_BOOLEAN and IGNORE_RESULT both discard their value, null included.
     */
    val IGNORE_BOOLEAN: (Boolean?) -> Unit = { }

    val LOG_ERROR: (Throwable?) -> Unit = { CrashReporter.getInstance().recordException(it!!) }

    val IGNORE_RESULT: (Boolean?) -> Unit = { }

    val LOG_FAILURE: (Throwable?) -> Unit = { l_2.x("DEVLOG123", it) }
}
