/*
 * Lazily builds one RemoteConfig and caches it. The first call creates a single-thread executor,
 * which is shared by three file caches (defaults, activated, fetched) and by a fetcher that writes
 * into the fetched cache. The fetcher keeps its metadata in private shared preferences.
 */
package remoteconfig

import android.content.Context
import cache.CacheFileReader
import fetch.ConfigFetcher
import fetch.FetchMetadata
import java.util.concurrent.Executors

/** Builds the app's one remote config, its caches and fetcher on one background executor. */
class ConfigComponent(private val context: Context) {
    private var default: RemoteConfig? = null

    /**
     * Synchronized so that two first callers cannot each build a config with its own executor.
     */
    @Synchronized
    fun getDefault(): RemoteConfig {
        default?.let { return it }
        val executor = Executors.newSingleThreadExecutor()
        val fetched = CacheFileReader(context, "frc_firebase_fetch.json", executor)
        val config = RemoteConfig(
            context,
            executor,
            CacheFileReader(context, "frc_firebase_defaults.json", executor),
            CacheFileReader(context, "frc_firebase_activate.json", executor),
            fetched,
            ConfigFetcher(
                executor,
                fetched,
                FetchMetadata(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE)),
            ),
        )
        default = config
        return config
    }
}
