/*
 * Keeps one Volley queue for the whole process. The first getInstance call, made under a lock,
 * runs init, which stores the context and reads requestQueue. That getter builds and starts a
 * queue on first access, sending through OkHttp3Stack and caching under the app cache directory's
 * volley folder. Later calls reuse the same instance and queue.
 */
package com.core.support.baselib

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File

open class VolleySingleton  private constructor(context: Context){


    companion object {
        private var instance: VolleySingleton? = null
        private lateinit var ctx: Context
        @Synchronized
        fun getInstance(context: Context): VolleySingleton {
            // Only the first caller's context is stored, and the context passed on any later call
            // is ignored.
            if (instance == null) {
                instance = VolleySingleton(context)
            }
            return instance!!
        }
    }

    private var queue: RequestQueue? = null

    init {
        // Must come before the next line, because the getter reads ctx.cacheDir and lateinit would
        // throw if ctx were still unset.
        ctx = context
        queue = requestQueue
    }

    open val requestQueue: RequestQueue?
        get()  {
            if (queue == null) {
                val logging = HttpLoggingInterceptor()
                logging.level = HttpLoggingInterceptor.Level.NONE
                val stack = OkHttp3Stack(
                    OkHttpClient.Builder()
                        .addInterceptor(logging)
                        .build()
                )
                val cache = DiskBasedCache(
                    File(ctx.cacheDir, "volley"),
                    0
                )
                val network =
                    BasicNetwork(stack)
                queue = RequestQueue(cache, network)
                queue?.start()
            }

            return queue
        }


}
