/*
 * Runs non-query SQL through a statement that db compiles when this object is built. Each binder
 * checks that the statement is open, then forwards the index and value to the compiled statement.
 * step executes it and reports no row, getColumnCount is 0, and every column getter fails with
 * code 21 and "no row". close releases the compiled statement before marking this object closed.
 */
package app.db

import sqlerror.Size
import sqlsupport.SupportDatabase

class SqliteStatement(db: SupportDatabase, sql: String) : BaseStatement(db, sql) {
    /**
     * Compiled once, at construction; every binder and each step work on this one compiled
     * statement.
     */
    private val statement = db.compileStatement(sql)

    override fun bindText(
        index: Int,
        value: String,
    ) {
        checkOpen()
        statement.bindString(index, value)
    }

    override fun bindLong(
        index: Int,
        value: Long,
    ) {
        checkOpen()
        statement.bindLong(index, value)
    }

    /**
     * Like the other binders this takes the index first, and passes both on in the same order.
     */
    override fun bindDouble(
        index: Int,
        value: Double,
    ) {
        checkOpen()
        statement.bindDouble(index, value)
    }

    override fun bindBlob(
        index: Int,
        value: ByteArray,
    ) {
        checkOpen()
        statement.bindBlob(index, value)
    }

    override fun bindNull(index: Int) {
        checkOpen()
        statement.bindNull(index)
    }

    // Non-query statements are executed once and never yield a row.
    override fun step(): Boolean {
        checkOpen()
        // Returning false ends a caller's while (step()) loop right after the execution.
        statement.delegate.execute()
        return false
    }

    /**
     * Nothing is cleared here, so values already bound stay on the compiled statement.
     */
    override fun reset() {}

    override fun close() {
        statement.close()
        // The flag is set after statement.close(), so if that call throws, this object is not
        // marked closed.
        closed = true
    }

    override fun getColumnCount(): Int {
        checkOpen()
        return 0
    }

    override fun getText(columnIndex: Int): String {
        checkOpen()
        // throwError must return Nothing, because these getters never return a value; a non-query
        // statement has no current row to read from.
        Size.throwError(21, "no row")
    }

    override fun getLong(columnIndex: Int): Long {
        checkOpen()
        Size.throwError(21, "no row")
    }

    override fun getDouble(columnIndex: Int): Double {
        checkOpen()
        Size.throwError(21, "no row")
    }

    override fun getBoolean(columnIndex: Int): Boolean {
        checkOpen()
        Size.throwError(21, "no row")
    }

    override fun getString(columnIndex: Int): String {
        checkOpen()
        Size.throwError(21, "no row")
    }
}
