/*
 * Loads matching rules from the app settings, attaches one focus-change observer to each
 * activity's view tree, and normalizes field values into a caller's map. updateRules replaces the
 * rule list held by MusicGroupListener with rules parsed by RuleLoader. startFocusTracking finds
 * or creates a FocusChangeObserver in a shared map and registers it on the root view.
 * normalizeAndPut rewrites a value according to its key and stores it. The first two return early
 * while CrashGuard suppresses them, and report any throwable to CrashGuard instead of letting it
 * escape.
 */
package analytics.matching

import android.app.Activity
import app.ssl.RuleLoader
import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettingsManager
import guard.CrashGuard
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject
import views.ViewFinder

object AutoMatchingHelper {
    var enabled = false

    /**
     * Reloads the matching rules from the app settings.
     */
    fun updateRules() {
        if (CrashGuard.isSuppressed(this)) {
            return
        }
        try {
            // Returns quietly when there are no settings for the application id or the settings
            // carry no raw rules.
            val settings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false)
                ?: return
            val rules = settings.rawAamRules ?: return

            try {
                // The old rules are cleared before parsing, so malformed JSON leaves the list
                // empty rather than stale.
                MusicGroupListener.getRules().clear()
                RuleLoader.loadRules(JSONObject(rules))
            } catch (e: JSONException) {
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
        }
    }

    /**
     * Starts observing focus changes in the given activity.
     *
     * @param activity the activity where we get ui components
     */
    @JvmStatic
    fun startFocusTracking(activity: Activity) {
        // Observers are keyed by the activity's hash code, so repeated calls for the same activity
        // reuse one FocusChangeObserver.
        val key = activity.hashCode()
        var observers: HashMap<Int, FocusChangeObserver>? = null
        if (!CrashGuard.isSuppressed(FocusChangeObserver::class.java)) {
            try {
                observers = FocusChangeObserver.observers
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(FocusChangeObserver::class.java, e)
            }
        }
        // A null map means CrashGuard suppresses the observer class or reading the map threw, and
        // nothing is tracked.
        val tracker = observers?.getOrPut(key) { FocusChangeObserver(activity) } ?: return
        if (CrashGuard.isSuppressed(FocusChangeObserver::class.java)) {
            return
        }
        try {
            if (CrashGuard.isSuppressed(tracker)) {
                return
            }
            try {
                // The listener is registered only once per observer
                if (!tracker.isTracking.getAndSet(true)) {
                    val rootView = ViewFinder.getRootView(tracker.activityReference.get())
                    if (rootView != null) {
                        val treeObserver = rootView.viewTreeObserver
                        if (treeObserver.isAlive) {
                            treeObserver.addOnGlobalFocusChangeListener(tracker)
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(tracker, e)
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(FocusChangeObserver::class.java, e)
        }
    }

    /**
     * Normalization rules for each field
     *
     * @param normalizedKey the field key
     * @param raw the raw string before normalizing
     * @param container the map data type contained preprocessed data
     */
    @JvmStatic
    fun normalizeAndPut(
        normalizedKey: String,
        raw: String,
        container: HashMap<String, String>
    ) {
        var ret = raw
        when (normalizedKey) {
            "r3" -> ret = if (ret.startsWith("m") || ret.startsWith("b") || ret.startsWith("ge")) {
                "m"
            } else {
                "f"
            }

            "r4" -> ret = ret.replace("[^a-z]+".toRegex(), "")
            "r5" -> ret = ret.replace("[^a-z]+".toRegex(), "")
            "r6" -> if (ret.contains("-")) {
                // Keeps only the text before the first hyphen, so "ab-cd-ef" becomes "ab".
                val areas = ret.split("-".toRegex()).toTypedArray()
                ret = areas[0]
            }
        }
        container[normalizedKey] = ret
    }
}
