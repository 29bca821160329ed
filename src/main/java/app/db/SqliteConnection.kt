package app.db

import sqldriver.SqlConnection
import sqldriver.SqlStatement
import sqlsupport.SupportDatabase

class SqliteConnection(val db: SupportDatabase) : SqlConnection {
    override fun prepare(sql: String): SqlStatement {
        // The SQL is trimmed and its first three letters uppercased, so "  with x as (...)" gives
        // "WIT"; SQL shorter than three characters never matches and goes to SqliteStatement.
        return when (sql.trim().take(3).uppercase()) {
            // Query statements start with empty binding buffers.
            "SEL", "PRA", "WIT" ->
                QueryStatement(db, sql).apply {
                    bindingTypes = IntArray(0)
                    longBindings = LongArray(0)
                    doubleBindings = DoubleArray(0)
                    stringBindings = arrayOfNulls(0)
                    blobBindings = arrayOfNulls(0)
                }
            else -> SqliteStatement(db, sql)
        }
    }

    override fun close() = db.close()
}
