/*
 * Adapts Android's SQLiteProgram to SupportSQLiteProgram by forwarding each bind and close call to
 * the wrapped program; bind indices are 1-based, as in SQLite.
 */
package app.sqlite

import android.database.sqlite.SQLiteProgram
import app.sqlite.support.SupportSQLiteProgram

open class FrameworkProgram(val delegate: SQLiteProgram) : SupportSQLiteProgram {

    override fun close() {
        delegate.close()
    }

    /**
     * Takes the value first but forwards it in SQLiteProgram's index-first order.
     */
    override fun bindBlob(value: ByteArray, index: Int) {
        delegate.bindBlob(index, value)
    }

    override fun bindDouble(index: Int, value: Double) {
        delegate.bindDouble(index, value)
    }

    override fun bindLong(index: Int, longValue: Long) {
        delegate.bindLong(index, longValue)
    }

    override fun bindNull(index: Int) {
        delegate.bindNull(index)
    }

    override fun bindString(index: Int, value: String) {
        delegate.bindString(index, value)
    }
}
