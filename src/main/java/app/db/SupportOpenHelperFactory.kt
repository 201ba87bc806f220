/*
 * Builds database helpers for the given context. createFactoryHelper picks a ContextLoader mode
 * from kind. createFrameworkHelper checks the supplied configuration and returns a
 * FrameworkOpenHelper that keeps the same name and callback but always has useNoBackup set to
 * true.
 */
package app.db

import android.content.Context
import sqlite.OpenHelper
import sqlite.OpenHelperFactory
import app.sqlite.FrameworkOpenHelper
import sqlitesupport.OpenHelperCallback
import sqlitesupport.OpenHelperConfig

class SupportOpenHelperFactory(val context: Context, val kind: Int):
    LoaderFactory, OpenHelperFactory {
    override fun createFactoryHelper(configuration: LoaderRegistry): Loader {
        // Kind 0 gives ContextLoader mode 0, and every other kind, such as 1 or 5, gives mode 2.
        return when (kind) {
            0 -> {
                ContextLoader(context, 0)
            }

            else -> {
                ContextLoader(context, 2)
            }
        }
    }

    override fun createFrameworkHelper(configuration: OpenHelperConfig): OpenHelper {
        val context = this.context
        val callback = configuration.callback as OpenHelperCallback?
        if (callback == null) {
            // The checks run before anything is built, so no helper is created without a callback.
            throw IllegalArgumentException(
                "Must set a callback to create the configuration."
            )
        }
        val databaseName = configuration.databaseName as String?
        if (databaseName == null || databaseName.length == 0) {
            // A name of length 0 is rejected here just as null is.
            throw IllegalArgumentException(
                "Must set a non-null database name to a configuration that uses the no backup directory."
            )
        }
        // Same database, but kept in the no-backup directory
        val configuration = OpenHelperConfig(context, databaseName, callback, true)
        // The fields are read back from the rebuilt configuration, so the helper gets useNoBackup
        // true whatever the caller passed in.
        return FrameworkOpenHelper(
            configuration.context as Context?,
            configuration.databaseName as String?,
            configuration.callback as OpenHelperCallback?,
            configuration.useNoBackup
        )
    }
}
