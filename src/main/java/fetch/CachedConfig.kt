/*
 * Holds one remote-config snapshot and converts it to and from JSON under four fixed keys; nulls
 * passed to the constructor become empty values or the epoch.
 */
package fetch

import com.google.android.gms.internal.ads.vb_2
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

/** One set of remote-config values (defaults, fetched or activated) with its fetch time. */
class CachedConfig(
    configs: JSONObject?,
    fetchTime: Date?,
    abtExperiments: JSONArray?,
    personalizationMetadata: JSONObject?,
) {
    val configs: JSONObject = configs ?: JSONObject()
    /**
     * Epoch 0 makes ConfigFetcher treat the snapshot as due, since now minus 0 far exceeds the
     * 43200-second default interval.
     */
    val fetchTime: Date = fetchTime ?: Date(0L)
    val abtExperiments: JSONArray = abtExperiments ?: JSONArray()
    val personalizationMetadata: JSONObject = personalizationMetadata ?: JSONObject()

    fun toJson(): JSONObject = JSONObject()
        .put("configs_key", configs)
        .put("fetch_time_key", fetchTime.time)
        .put("abt_experiments_key", abtExperiments)
        .put("personalization_metadata_key", personalizationMetadata)

    companion object {
        @JvmStatic
        fun newBuilder(): vb_2 = vb_2()

        // A missing configs, fetch time or experiments key throws JSONException; a missing
        // metadata key gives null, which the constructor turns into an empty object.
        @JvmStatic
        fun fromJson(json: JSONObject): CachedConfig = CachedConfig(
            json.getJSONObject("configs_key"),
            Date(json.getLong("fetch_time_key")),
            json.getJSONArray("abt_experiments_key"),
            json.optJSONObject("personalization_metadata_key"),
        )
    }
}
