/*
 * Adds statement execution to the program wrapper: executeInsert returns the new row ID or -1 on
 * failure, and executeUpdateDelete returns the number of changed rows.
 */
package app.sqlite

import android.database.sqlite.SQLiteStatement
import app.sqlite.support.SupportSQLiteProgram

class FrameworkStatement(val statement: SQLiteStatement) :
    FrameworkProgram(statement), SupportSQLiteProgram {

    fun executeInsert(): Long {
        return statement.executeInsert()
    }

    fun executeUpdateDelete(): Int {
        return statement.executeUpdateDelete()
    }
}
