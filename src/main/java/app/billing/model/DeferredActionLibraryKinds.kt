// Out of the build (see README): the kinds of DeferredAction that are copies of library internals
// (Firebase installation-id registration, keyboard insets controller, player toggle event). They reach
// into private members of those libraries and nothing in the app constructs these kinds; the app's own
// billing-status kind 0 stays in DeferredAction.kt.
package app.billing.model

import app.billing.BillingPricesHolder
import app.billing.listener.BillingConnectionListener
import androidx.core.content.ContextCompat
import app.installations.InstallationException
import app.installations.InstallationIdManager
import app.lock.ProcessLock
import app.media.ActivityWrapper
import app.media.BooleanEvent
import app.view.InsetsController
import app.view.InsetsHelper
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import com.google.android.gms.internal.ads.RC
import com.google.android.gms.internal.measurement.j1_2
import java.io.IOException

/**
 * Runnable whose work is picked by kind, with target as the object it acts on and flag as its one
 * input; this constructor sets kind 3, so objects built through it run the else branch of run().
 */
class DeferredAction : Runnable {

    /**
     * Any value other than 1 or 2 goes to the else branch of run().
     */
    private val kind: Int
    /**
     * Cast in run() to the type its branch needs: InstallationIdManager for kind 1, View for kind
     * 2 and j1_2 otherwise; a target of another type makes that cast throw ClassCastException.
     */
    private val target: Any
    /**
     * For kind 1 it forces a refresh of an unexpired entry; for kind 2 it says whether to try an
     * insets controller before InputMethodManager; otherwise it is the new toggle state.
     */
    private val flag: Boolean

    constructor(source: j1_2, flag: Boolean) {
        this.kind = 3
        this.target = source
        this.flag = flag
    }
    // the kinds below are branches of the when (kind) in MultiKind.run()
    override fun run() {
        // Only kind 2 sets this, and only when it finds a controller; in every other case it stays
        // null.
        var controller: InsetsController? = null
        when (kind) {
            1 -> {
                // Registers or refreshes the stored installation entry and reports the outcome
                val manager = target as InstallationIdManager
                val forceRefresh = flag
                // The entry is read while holding both InstallationIdManager.lock and the lock
                // from ProcessLock.acquire; a null lock is skipped, and release runs in finally
                // even when readEntry throws.
                val entry = synchronized(InstallationIdManager.lock) {
                    val app = manager.app
                    app.ensureActive()
                    val lock = ProcessLock.acquire(app.context)
                    try {
                        manager.persistence.readEntry()
                    } finally {
                        lock?.release()
                    }
                }
                val updated = try {
                    val status = entry.status
                    // Status 5 or 3 means register anew; any other status is refreshed only when
                    // forced or expired, and otherwise run() returns with nothing written or
                    // reported.
                    if (status == 5 || status == 3) {
                        manager.registerInstallation(entry)
                    } else {
                        if (!forceRefresh && !manager.tokenUtils.isExpired(entry)) {
                            return
                        }
                        manager.refreshToken(entry)
                    }
                } catch (e: InstallationException) {
                    manager.notifyError(e)
                    return
                }
                // The result is written back under the same two locks as the read.
                synchronized(InstallationIdManager.lock) {
                    val app = manager.app
                    app.ensureActive()
                    val lock = ProcessLock.acquire(app.context)
                    try {
                        manager.persistence.writeEntry(updated)
                    } finally {
                        lock?.release()
                    }
                }
                synchronized(manager) {
                    // Listeners are only consulted when the installation id differs between the
                    // stored and the updated entry.
                    if (manager.idListeners.size != 0 && !TextUtils.equals(entry.installationId, updated.installationId)) {
                        val iterator = manager.idListeners.iterator()
                        if (iterator.hasNext()) {
                            RC.y(iterator.next())
                            throw NullPointerException()
                        }
                    }
                }
                // The id of an entry with status 4 is cached under the manager's monitor, the same
                // monitor that guards idListeners.
                if (updated.status == 4) {
                    val id = updated.installationId
                    synchronized(manager) {
                        manager.cachedId = id
                    }
                }
                val status = updated.status
                val error: Exception
                // Status 5 reports an InstallationException and status 2 or 1 an IOException; any
                // other status goes to notifyState instead of an error.
                if (status == 5) {
                    error = InstallationException()
                } else {
                    if (status != 2 && status != 1) {
                        manager.notifyState(updated)
                        return
                    }
                    error = IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request.")
                }
                manager.notifyError(error)
            }
            2 -> {
                // Shows the soft keyboard, through the window's insets controller when one is available
                val status = flag
                val view = target as View
                if (status) {
                    // Below API 30 the context chain is unwrapped through baseContext until the
                    // first Activity; the loop stops there even if its window is null, which
                    // leaves controller null.
                    if (Build.VERSION.SDK_INT < 30) {
                        var context: Context? = view.context
                        while (context is ContextWrapper) {
                            if (context is Activity) {
                                val window: Window? = context.window
                                if (window != null) {
                                    controller = InsetsController(window, view)
                                }
                                break
                            }
                            context = context.baseContext
                        }
                    } else {
                        // From API 30 the helper supplies the controller, which may still be null
                        // and then leads to the fallback below.
                        controller = InsetsHelper.getController(view)
                    }
                    if (controller != null) {
                        controller.impl.showKeyboard()
                        return
                    }
                }
                // Reached when flag is false or no controller was found; the 1 is the flags
                // argument of showSoftInput, equal to InputMethodManager.SHOW_IMPLICIT.
                ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
                    .showSoftInput(view, 1)
            }
            else -> {
                // Stores the new state and notifies listeners (event 23) only when it changes
                val status = flag
                val source = target as j1_2
                val components = (source.q as ActivityWrapper).components
                if (components.toggleState != status) {
                    // The state is stored before the event goes out, so a listener that reads
                    // toggleState while handling event 23 already sees the new value.
                    components.toggleState = status
                    components.listeners.sendEvent(23, BooleanEvent(1, status))
                }
            }
        }
    }
}
