/*
 * SupportSQLiteOpenHelper that builds its OpenHelper lazily through the AdCallbackFactory
 * initializer, so nothing is created until a database is requested.
 */
package app.sqlite

import android.content.Context
import app.database.AdCallbackFactory
import app.database.OpenHelperCallback
import app.sqlite.support.SupportSQLiteOpenHelper

class FrameworkOpenHelper(
    val context: Context,
    val databaseName: String?,
    val callback: OpenHelperCallback,
    val useNoBackup: Boolean
) : SupportSQLiteOpenHelper {
    val helper = lazy(AdCallbackFactory(this, 1))
    private var writeAheadLoggingEnabled = false
    val isDelegateSet = false

    override fun close() {
        // Close and the write-ahead setting touch the helper only if it already exists, so neither
        // forces its creation.
        if (helper.isInitialized()) {
            (helper.value as OpenHelper).close()
        }
    }

    /**
     * The first call creates the helper; true asks for a writable database.
     */
    override fun getWritableDatabase(): MusicGroupListener {
        return (helper.value as OpenHelper).getDatabase(true)
    }

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        if (helper.isInitialized()) {
            (helper.value as OpenHelper).setWriteAheadLoggingEnabled(enabled)
        }
        // The flag is stored even when no helper exists yet.
        writeAheadLoggingEnabled = enabled
    }
}
