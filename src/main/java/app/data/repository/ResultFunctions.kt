package app.data.repository

import i3.l_2
import w6.c_2

/**
 *  The Function of this class:
 *  callbacks for Rx results: ignore booleans, report or log errors
 */
internal object ResultFunctions {
    /**
     * IGNORE_BOOLEAN and IGNORE_RESULT both discard their value, null included.
     */
    val IGNORE_BOOLEAN: (Boolean?) -> Unit = { }

    val LOG_ERROR: (Throwable?) -> Unit = { c_2.a().b(it!!) }

    val IGNORE_RESULT: (Boolean?) -> Unit = { }

    val LOG_FAILURE: (Throwable?) -> Unit = { l_2.x("DEVLOG123", it) }
}
