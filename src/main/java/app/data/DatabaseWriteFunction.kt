package app.data

import app.db.SqlConnection
import app.db.entity.DownloadEntity

/** Writes [entity] through the owner's insert adapter when [kind] is 0, otherwise through its update adapter. */
class DatabaseWriteFunction(
    val owner: LaunchRefreshJob,
    val entity: DownloadEntity,
    val kind: Int
) : Function1<SqlConnection, Unit> {

    /**
     * Kind 0 goes to the owner's insert adapter, and every other value goes to its update adapter.
     */
    override fun invoke(connection: SqlConnection) {
        when (kind) {
            0 -> owner.insertAdapter.executeWith(connection, entity)
            else -> owner.updateAdapter.executeUpdate(connection, entity)
        }
    }
}
