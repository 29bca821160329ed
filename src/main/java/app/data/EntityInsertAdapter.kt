/*
 * Supplies the INSERT statement and its argument binding for one of four tables, chosen once by
 * kind at construction. getSql and bindStatement switch on the same kind, so the SQL text and the
 * bound values describe the same table; each bind index is the 1-based position of a ? in that
 * text. The downloads and search_index statements use INSERT OR REPLACE, so under SQLite rules a
 * uniqueness conflict deletes the old row and writes the new one, while the other two tables use
 * plain INSERT, which aborts on such a conflict.
 */
package app.data

import app.db.SqlStatement
import app.db.entity.ActiveSessionEntity
import app.db.entity.DownloadEntity
import app.db.entity.PlaybackProgressEntity
import app.db.entity.SearchIndexEntity
import app.ui.util.AppUiUtils

/** [kind] picks the table: 0 active_session, 1 downloads, 2 playback_progress, any other value search_index. */
class EntityInsertAdapter(val kind: Int) :
    AppUiUtils() {

    /**
     * Column order in each string fixes the bind positions used below, so adding or reordering a
     * column means changing both places together.
     */
    override fun getSql(): String = when (kind) {
        0 -> "INSERT INTO `active_session` (`id`,`profile_id`,`profile_name`,`avatar_file`,`updated_at`) VALUES (?,?,?,?,?)"
        1 -> "INSERT OR REPLACE INTO `downloads` (`id`,`content_id`,`content_type`,`title`,`poster_url`,`subtitle`,`perfil_id`,`status`,`progress_percent`,`file_size_bytes`,`local_path`,`downloaded_at`,`security_token`,`series_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        2 -> "INSERT INTO `playback_progress` (`id`,`content_id`,`profile_id`,`position_ms`,`duration_ms`,`updated_at`) VALUES (?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `search_index` (`id`,`content_id`,`tipo`,`titulo`,`titulo_normalizado`,`alterno_normalizado`,`poster_url`,`anio`,`puntuacion`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * value is cast to the entity type that matches kind; a value of another type, or null, makes
     * the cast throw before anything is bound.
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
            }
            1 -> {
                // Fourteen binds fill fourteen placeholders, and `perfil_id` at position 7 takes
                // profileId, the match resting only on position.
                val entity = value as DownloadEntity
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.contentId)
                statement.bindText(3, entity.contentType)
                statement.bindText(4, entity.title)
                statement.bindText(5, entity.posterUrl)
                // Nullable fields get an explicit bindNull so the column stores SQL NULL; the same
                // pattern repeats for localPath at 11, securityToken at 13 and seriesName at 14.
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
            }
            2 -> {
                // Six binds follow the playback_progress column order; no field here is checked
                // for null, so every value is bound directly.
                val entity = value as PlaybackProgressEntity
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.contentId)
                statement.bindText(3, entity.profileId)
                statement.bindLong(4, entity.positionMs)
                statement.bindLong(5, entity.durationMs)
                statement.bindLong(6, entity.updatedAt)
            }
            else -> {
                // Column names differ from field names here: `tipo` takes contentType, `titulo`
                // title, `titulo_normalizado` normalizedTitle and `alterno_normalizado`
                // normalizedAlternateTitle, matched only by position.
                val entity = value as SearchIndexEntity
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.contentId)
                statement.bindText(3, entity.contentType)
                statement.bindText(4, entity.title)
                statement.bindText(5, entity.normalizedTitle)
                statement.bindText(6, entity.normalizedAlternateTitle)
                val posterUrl = entity.posterUrl
                if (posterUrl == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, posterUrl)
                }
                // year is widened with toLong because bindLong takes a Long; a null year leaves
                // `anio` NULL rather than zero.
                val year = entity.year
                if (year == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, year.toLong())
                }
                val rating = entity.rating
                if (rating == null) {
                    statement.bindNull(9)
                } else {
                    // rating is bound as a floating value, so `puntuacion` keeps fractions such as
                    // 7.5.
                    statement.bindDouble(9, rating)
                }
                statement.bindLong(10, entity.updatedAt)
            }
        }
    }
}
