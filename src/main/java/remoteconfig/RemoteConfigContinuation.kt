package remoteconfig

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import fetch.CachedConfig

/** Ends a remote-config step with no value: kind 0 after storing defaults, kind 1 after a fetch. */
class RemoteConfigContinuation(private val kind: Int) : SuccessContinuation<CachedConfig?, CachedConfig?> {
    override fun then(result: CachedConfig?): Task<CachedConfig?> = Tasks.forResult(if (kind == 1) result else null)
}
