package cache

import android.content.Context
import app.ads.ActionCallable
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import fetch.CachedConfig
import java.util.concurrent.Executor

/** A remote-config container kept in a file of the app's files dir, read and written on [executor]. */
class CacheFileReader(
    @JvmField val context: Context,
    @JvmField val fileName: String,
    private val executor: Executor,
) {
    @Volatile
    private var cached: CachedConfig? = null

    /** The stored container, or null when none was stored. */
    fun get(): Task<CachedConfig?> {
        cached?.let { return Tasks.forResult(it) }
        @Suppress("UNCHECKED_CAST")
        return Tasks.call(executor, ActionCallable(this, 2) as java.util.concurrent.Callable<CachedConfig?>)
            .addOnSuccessListener(executor) { cached = it }
    }

    /** The stored container read on the calling thread, or null when none was stored. */
    fun getBlocking(): CachedConfig? = cached ?: (ActionCallable(this, 2).call() as CachedConfig?)?.also { cached = it }

    fun put(config: CachedConfig): Task<CachedConfig> = Tasks.call(executor) {
        synchronized(this) {
            context.openFileOutput(fileName, Context.MODE_PRIVATE).use {
                it.write(config.toJson().toString().toByteArray(Charsets.UTF_8))
            }
        }
        cached = config
        config
    }
}
