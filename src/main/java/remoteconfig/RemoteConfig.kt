package remoteconfig

import android.content.Context
import cache.CacheFileReader
import com.google.android.gms.tasks.Task
import fetch.CachedConfig
import fetch.ConfigFetcher
import java.util.concurrent.Executor

/**
 * Remote-config values: the activated ones when a fetch was activated, else the defaults. A value
 * reads as true when it is "1", "true", "t", "yes", "y" or "on".
 */
class RemoteConfig(
    val context: Context,
    val executor: Executor,
    val defaultsCache: CacheFileReader,
    val activatedCache: CacheFileReader,
    val fetchedCache: CacheFileReader,
    val fetchHandler: ConfigFetcher,
) : ConfigReader {

    /** Makes the fetched container the active one. */
    fun activate(fetched: CachedConfig): Task<Boolean> =
        activatedCache.put(fetched).continueWith(executor) { it.isSuccessful }

    override fun getBoolean(key: String): Boolean {
        val value = valueOf(activatedCache, key) ?: valueOf(defaultsCache, key) ?: return false
        return value.lowercase() in TRUE_VALUES
    }

    private fun valueOf(cache: CacheFileReader, key: String): String? {
        val config = cache.getBlocking()
        return config?.configs?.optString(key)?.takeIf { config.configs.has(key) }
    }

    companion object {
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
    }
}
