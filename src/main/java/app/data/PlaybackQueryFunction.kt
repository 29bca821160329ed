/*
 * Runs one statement against the connection it is given, chosen by kind, and returns Unit for the
 * write or a PlaybackProgressEntity, or null, for the two reads. firstParam and secondParam mean
 * different things per kind but are always bound at positions 1 and 2. Every branch prepares its
 * statement, binds, steps and closes it in a finally block, so the statement is released even when
 * binding or reading throws.
 */
package app.data

import app.db.SqlConnection
import app.db.entity.PlaybackProgressEntity
import app.net.tls.CursorColumnUtil

/**
 * 0 stores a security token ([firstParam]) for a download id ([secondParam]); 1 loads progress by exact
 * content id and profile id; any other value loads the latest progress whose content id matches a LIKE pattern.
 */
class PlaybackQueryFunction(
    val firstParam: String,
    val secondParam: String,
    val kind: Int
) : Function1<SqlConnection, Any?> {

    override fun invoke(connection: SqlConnection): Any? = when (kind) {
        0 -> {
            // step runs the update once and its result is ignored, so an id with no download row
            // passes without error.
            val statement = connection.prepare("UPDATE downloads SET security_token = ? WHERE id = ?")
            try {
                statement.bindText(1, firstParam)
                statement.bindText(2, secondParam)
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        1 -> {
            val statement = connection.prepare("SELECT * FROM playback_progress WHERE content_id = ? AND profile_id = ? LIMIT 1")
            try {
                statement.bindText(1, firstParam)
                statement.bindText(2, secondParam)
                // Column indices are looked up by name from the SELECT * result, so the reads
                // below do not depend on the table's column order.
                val idIdx = CursorColumnUtil.columnIndex(statement, "id")
                val contentIdIdx = CursorColumnUtil.columnIndex(statement, "content_id")
                val profileIdIdx = CursorColumnUtil.columnIndex(statement, "profile_id")
                val positionIdx = CursorColumnUtil.columnIndex(statement, "position_ms")
                val durationIdx = CursorColumnUtil.columnIndex(statement, "duration_ms")
                val updatedIdx = CursorColumnUtil.columnIndex(statement, "updated_at")
                // Only the first row is read and no row gives null; LIMIT 1 without ORDER BY
                // leaves the choice among duplicate rows to SQLite.
                if (statement.step()) {
                    PlaybackProgressEntity(
                        id = statement.getText(idIdx),
                        contentId = statement.getText(contentIdIdx),
                        profileId = statement.getText(profileIdIdx),
                        positionMs = statement.getLong(positionIdx),
                        durationMs = statement.getLong(durationIdx),
                        updatedAt = statement.getLong(updatedIdx)
                    )
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }
        else -> {
            // firstParam is used as the LIKE pattern as given, so the caller supplies any % or _
            // wildcards; ORDER BY updated_at DESC makes the single row returned the most recently
            // updated match.
            val statement = connection.prepare("SELECT * FROM playback_progress WHERE content_id LIKE ? AND profile_id = ? ORDER BY updated_at DESC LIMIT 1")
            try {
                statement.bindText(1, firstParam)
                statement.bindText(2, secondParam)
                val idIdx = CursorColumnUtil.columnIndex(statement, "id")
                val contentIdIdx = CursorColumnUtil.columnIndex(statement, "content_id")
                val profileIdIdx = CursorColumnUtil.columnIndex(statement, "profile_id")
                val positionIdx = CursorColumnUtil.columnIndex(statement, "position_ms")
                val durationIdx = CursorColumnUtil.columnIndex(statement, "duration_ms")
                val updatedIdx = CursorColumnUtil.columnIndex(statement, "updated_at")
                if (statement.step()) {
                    PlaybackProgressEntity(
                        id = statement.getText(idIdx),
                        contentId = statement.getText(contentIdIdx),
                        profileId = statement.getText(profileIdIdx),
                        positionMs = statement.getLong(positionIdx),
                        durationMs = statement.getLong(durationIdx),
                        updatedAt = statement.getLong(updatedIdx)
                    )
                } else {
                    // No matching row yields null, as in the exact-match branch.
                    null
                }
            } finally {
                statement.close()
            }
        }
    }
}
