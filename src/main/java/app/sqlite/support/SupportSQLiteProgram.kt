package app.sqlite.support

import java.io.Closeable

/**
 * Renamed copy of androidx.sqlite's SupportSQLiteProgram (blob bound value first), as FrameworkProgram and
 * FrameworkStatement implement it.
 */
interface SupportSQLiteProgram : Closeable {
    fun bindBlob(value: ByteArray, index: Int)
    fun bindDouble(index: Int, value: Double)
    fun bindLong(index: Int, longValue: Long)
    fun bindNull(index: Int)
    fun bindString(index: Int, value: String)
}
