package fetch

import cache.CacheFileReader
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.util.Date
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * Fetches remote-config values. The config backend is not part of this app, so a fetch that is
 * due fails; one within the minimum interval hands back the cached container.
 */
class ConfigFetcher(
    val executor: Executor,
    val configCache: CacheFileReader,
    val settings: FetchMetadata,
) {
    fun fetch(cached: Task<CachedConfig?>, minimumFetchIntervalInSeconds: Long): Task<CachedConfig> {
        val last = cached.takeIf { it.isSuccessful }?.result
        val now = Date()
        if (last != null &&
            now.time - last.fetchTime.time < TimeUnit.SECONDS.toMillis(minimumFetchIntervalInSeconds)
        ) {
            return Tasks.forResult(last)
        }
        settings.preferences.edit().putLong("last_fetch_attempt_time", now.time).apply()
        return Tasks.forException(IOException("The remote config backend is not reachable"))
    }

    companion object {
        const val DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L

        /** Minutes to wait after each failed fetch in a row. */
        @JvmField
        val backoffIntervals = intArrayOf(2, 4, 8, 16, 32, 64, 128, 256)
    }
}
