/*
 * Supplies the UPDATE statement and its binding for one of three tables, chosen by kind. Each
 * statement rewrites every column, primary key included, and finds the row through a trailing
 * `WHERE id = ?`, so the bind count is one more than the column count. The entity's own id fills
 * both the SET slot and the WHERE slot, so the update matches the row with that id and leaves the
 * id unchanged; if no row has that id, SQLite changes nothing and reports no error.
 */
package app.data

import app.db.SqlStatement
import app.db.entity.ActiveSessionEntity
import app.db.entity.DownloadEntity
import app.db.entity.PlaybackProgressEntity
import app.ui.ComposeHelpers

/** [kind] picks the table: 0 active_session, 1 downloads, any other value playback_progress. */
class EntityUpdateAdapter(val kind: Int) :
    ComposeHelpers() {

    override fun getSql(): String = when (kind) {
        0 -> "UPDATE `active_session` SET `id` = ?,`profile_id` = ?,`profile_name` = ?,`avatar_file` = ?,`updated_at` = ? WHERE `id` = ?"
        // UPDATE OR ABORT names the conflict handling a plain UPDATE already uses by default: a
        // uniqueness conflict aborts the statement and undoes its changes.
        1 -> "UPDATE OR ABORT `downloads` SET `id` = ?,`content_id` = ?,`content_type` = ?,`title` = ?,`poster_url` = ?,`subtitle` = ?,`perfil_id` = ?,`status` = ?,`progress_percent` = ?,`file_size_bytes` = ?,`local_path` = ?,`downloaded_at` = ?,`security_token` = ?,`series_name` = ? WHERE `id` = ?"
        else -> "UPDATE `playback_progress` SET `id` = ?,`content_id` = ?,`profile_id` = ?,`position_ms` = ?,`duration_ms` = ?,`updated_at` = ? WHERE `id` = ?"
    }

    /**
     * Casting to the entity type for kind throws on a mismatched or null value, before any bind.
     */
    override fun bindStatement(statement: SqlStatement, value: Any?) {
        when (kind) {
            0 -> {
                val entity = value as ActiveSessionEntity
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.profileId)
                statement.bindText(3, entity.profileName)
                statement.bindText(4, entity.avatarFile)
                statement.bindLong(5, entity.updatedAt)
                // Position 6 is the WHERE id; an entity with id 5 binds 5 both here and at
                // position 1.
                statement.bindLong(6, entity.id)
            }
            1 -> {
                val entity = value as DownloadEntity
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.contentId)
                statement.bindText(3, entity.contentType)
                statement.bindText(4, entity.title)
                statement.bindText(5, entity.posterUrl)
                val subtitle = entity.subtitle
                if (subtitle == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, subtitle)
                }
                val profileId = entity.profileId
                if (profileId == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, profileId)
                }
                statement.bindText(8, entity.status)
                statement.bindLong(9, entity.progressPercent)
                statement.bindLong(10, entity.fileSizeBytes)
                val localPath = entity.localPath
                if (localPath == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, localPath)
                }
                statement.bindLong(12, entity.downloadedAt)
                val securityToken = entity.securityToken
                if (securityToken == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, securityToken)
                }
                val seriesName = entity.seriesName
                if (seriesName == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, seriesName)
                }
                // Position 15 is the WHERE id after the fourteen SET values; left unbound, SQLite
                // would treat it as NULL and match no row.
                statement.bindText(15, entity.id)
            }
            else -> {
                val entity = value as PlaybackProgressEntity
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.contentId)
                statement.bindText(3, entity.profileId)
                statement.bindLong(4, entity.positionMs)
                statement.bindLong(5, entity.durationMs)
                statement.bindLong(6, entity.updatedAt)
                // Position 7 repeats the id for the WHERE clause after the six SET values.
                statement.bindText(7, entity.id)
            }
        }
    }
}
