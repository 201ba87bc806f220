package continuation

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import fetch.CachedConfig
import fetch.ConfigFetcher

/** Once the cached container is read, fetches anew unless it is recent enough. */
class FetchContinuation(
    private val fetcher: ConfigFetcher,
    private val minimumFetchIntervalInSeconds: Long,
) : Continuation<CachedConfig?, Task<CachedConfig>> {
    override fun then(task: Task<CachedConfig?>): Task<CachedConfig> =
        fetcher.fetch(task, minimumFetchIntervalInSeconds)
}
