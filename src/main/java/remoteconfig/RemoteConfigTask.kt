/*
 * Writes the settings' minimum fetch interval into the fetcher's shared preferences. Because
 * commit writes synchronously, the value is stored by the time call returns.
 */
package remoteconfig

import java.util.concurrent.Callable
import settings.FetchSettings

/** Kind 0: stores the fetch settings in the fetcher's metadata. */
class RemoteConfigTask(
    private val remoteConfig: RemoteConfig,
    private val kind: Int,
    private val settings: FetchSettings,
) : Callable<Void?> {
    override fun call(): Void? {
        remoteConfig.fetchHandler.settings.preferences.edit()
            .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds)
            .commit()
        return null
    }
}
