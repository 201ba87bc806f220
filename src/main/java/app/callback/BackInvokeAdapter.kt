/*
 * Wraps one object as a platform back callback, with the integer id choosing which cast and call
 * onBackInvoked applies to it.
 */
package app.callback

import android.window.OnBackInvokedCallback
import backhandler.BackHandlerHost

class BackInvokeAdapter : OnBackInvokedCallback {
    @JvmField
    val id: Int
    @JvmField
    val app: Any?

    constructor(result: Any?, tag: Int) {
        this.id = tag
        this.app = result
    }

    override fun onBackInvoked() {
        // Ids other than 0, 1 and 2 require a Runnable, or the cast throws.
        when (this.id) {
            0 -> (this.app as OverlayItem).handleBack()
            1 -> (this.app as kotlin.jvm.functions.Function0<*>).invoke()
            2 -> (this.app as BackHandlerHost).handleBack()
            else -> (this.app as java.lang.Runnable).run()
        }
    }
}
