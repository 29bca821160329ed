/*
 * Exposes one SqliteConnection both as a raw connection source and as a suspending transactional
 * connection. withStatement prepares a statement, hands it to block, and closes it when block
 * returns or throws. runTransaction begins a transaction chosen by type.ordinal, runs block with a
 * TransactionScope over this adapter, and sets the success mark only when block returns normally.
 */
package app.db

import app.tasks.IllegalResultException
import dbconnection.ConditionProvider
import dbconnection.TransactionalConnection
import dbpool.RawConnectionSource
import dbpool.TransactionScope
import sqldriver.SqlConnection
import sqldriver.SqlStatement

class SqliteSuspendAdapter(
    private val connection: SqliteConnection,
) : TransactionalConnection,
    RawConnectionSource {
    override fun getConnection(): SqlConnection = connection

    override suspend fun <R> withStatement(
        sql: String,
        block: (SqlStatement) -> R,
    ): R = connection.prepare(sql).use { block(it) }

    override suspend fun isOpen(): Boolean = connection.db.inTransaction()

    override suspend fun <R> runTransaction(
        type: ConditionProvider,
        block: suspend (TransactionalConnection) -> R,
    ): R {
        val db = connection.db
        db.inTransaction()
        // Ordinals 0, 1 and 2 select deferred, immediate and exclusive. Any other ordinal throws
        // before a transaction begins, so endTransaction is never reached for it.
        when (type.ordinal) {
            0 -> db.beginDeferredTransaction()
            1 -> db.beginImmediateTransaction()
            2 -> db.beginExclusiveTransaction()
            else -> throw IllegalResultException(0)
        }
        try {
            val r = block(TransactionScope(1, this))
            db.setTransactionSuccessful()
            return r
        } finally {
            db.endTransaction()
            db.inTransaction()
        }
    }
}
