/*
 * Continues a fetch task. A non-null fetched container goes to RemoteConfig.activate, and the task
 * yields that call's result. A null result yields false without activating anything.
 */
package remoteconfig

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import fetch.CachedConfig

/** Activates a fetched container. */
class ConfigSuccessContinuation(private val config: RemoteConfig) : SuccessContinuation<CachedConfig?, Any?> {
    override fun then(result: CachedConfig?): Task<Any?> =
        if (result != null) config.activate(result).continueWith { it.result } else Tasks.forResult(false)
}
