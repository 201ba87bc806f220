/*
 * Fetches the content catalogues from one base address. fetch reads a JSON file over
 * HttpURLConnection and maps it with Gson according to its kind, while request queues a Volley
 * GET. The base address is read again on every use, so a changed preference applies to the next
 * request.
 */
package repository

import android.content.Context
import android.preference.PreferenceManager
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.core.support.baselib.VolleySingleton
import com.google.gson.Gson
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupTemplate
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.MusicGroup
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response.GroupFontResponse
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response.MusicResponse2
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response.TemplateResponse
import java.net.HttpURLConnection
import java.net.URL

/**
 * Reads the content catalogues (fonts, templates, music groups, music) from the content server
 * whose address is the catalog_base_url setting (the app's preference of that name, else the
 * string); the sticker and frame catalogues are requested through the Volley queue ([request]).
 */
class AppRepository private constructor(private val context: Context) {

    /**
     * This is a getter, not a stored value. Each use reads the catalog_base_url preference and
     * falls back to the string resource when the preference is absent.
     */
    private val baseUrl: String
        get() = PreferenceManager.getDefaultSharedPreferences(context)
            .getString("catalog_base_url", null) ?: context.getString(R.string.catalog_base_url)

    /** The catalogue of kind: 0 fonts, 1 templates, 3 music groups, 4 the music catalogue. */
    fun fetch(kind: Int): Any {
        val gson = Gson()
        // Kinds 1 and 3 return lists of GroupTemplate and MusicGroup. Kind 0 and any unmatched
        // kind, 2 included, return the parsed response itself.
        return when (kind) {
            0 -> gson.fromJson(read("fonts.json"), GroupFontResponse::class.java)
            1 -> {
                val response = gson.fromJson(read("templates.json"), TemplateResponse::class.java)
                response.data.map {
                    it.content.forEach { template ->
                        template.rootUrl = response.urlRoot
                        // Prefixing urlRoot changes the parsed templates in place, so a relative
                        // asset name A becomes urlRoot followed by A.
                        template.assets_download = response.urlRoot + template.assets_download
                    }
                    GroupTemplate(it.tempId, it.tempName, it.content)
                }
            }
            3 -> {
                val response = gson.fromJson(read("musics.json"), MusicResponse2::class.java)
                response.data.map {
                    val group = MusicGroup()
                    group.setAlbumId(it.albumID)
                    group.setAlbumName(it.albumName)
                    group.setAlbumDesc(it.albumDesc)
                    group.setAlbumCover(response.urlRoot + it.albumCover)
                    // isGone may be missing from the JSON, and only an explicit true hides the
                    // group.
                    group.setGone(it.isGone == true)
                    // When the file gives no track count, the size of the group's music list is
                    // used.
                    group.setNumberTrack(it.numberTracks ?: it.musicList.size)
                    it.musicList.forEach { music -> music.mp3File = response.urlRoot + music.mp3File }
                    group.setListItem(it.musicList)
                    group.setRootUrl(response.urlRoot)
                    group
                }
            }
            else -> gson.fromJson(read("musics.json"), MusicResponse2::class.java)
        }
    }

    /** Asks the content server for the catalogue file [name]; its body goes to [listener]. */
    fun request(name: String, listener: Response.Listener<String>, errorListener: Response.ErrorListener) {
        VolleySingleton.getInstance(context).requestQueue!!
            .add(StringRequest(Request.Method.GET, baseUrl + name, listener, errorListener))
    }

    private fun read(name: String): String {
        // Each read opens a new connection with 10-second connect and read timeouts, so a stalled
        // server fails the call instead of hanging it.
        val connection = URL(baseUrl + name).openConnection() as HttpURLConnection
        connection.connectTimeout = 10_000
        connection.readTimeout = 10_000
        try {
            // Any status other than 200 throws, and RepositoryTask passes that to the Single as
            // its error.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw java.io.IOException("HTTP ${connection.responseCode} for $name")
            }
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            // The connection is closed on both the success path and the error path.
            connection.disconnect()
        }
    }

    companion object {
        @Volatile
        private var instance: AppRepository? = null

        @JvmStatic
        fun getInstance(context: Context): AppRepository =
            instance ?: synchronized(this) {
                // The application context is kept instead of the caller's, so a passed activity is
                // not held by the singleton.
                instance ?: AppRepository(context.applicationContext).also { instance = it }
            }
    }
}
