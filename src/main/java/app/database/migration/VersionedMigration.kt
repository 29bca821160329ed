/*
 * Holds one Room migration class whose migrate method runs one of nine schema changes on a
 * SupportSQLiteDatabase, picked by variant, while start and end go to the Migration base. The
 * simple changes are single ALTER TABLE ADD COLUMN statements. The playback_progress and
 * search_index changes rebuild a table in a fixed order: create a _new table, fill it with
 * INSERT…SELECT, drop the old table, rename the new one and recreate its index. Variant 6 creates
 * search_index, and variant 7 and the fallback branch then expect that table to exist.
 */
package app.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Migration that applies the schema change selected by [variant]. */
class VersionedMigration(start: Int, end: Int, val variant: Int) : Migration(start, end) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // Any variant outside 0 to 7, negative values included, falls to the else branch, so an
        // unexpected value still rebuilds search_index instead of doing nothing.
        when (variant) {
            // The added TEXT columns here and in variants 1, 2 and 5 are nullable with no default,
            // so existing downloads rows read NULL in them.
            0 -> db.execSQL("ALTER TABLE downloads ADD COLUMN subtitle TEXT")
            1 -> db.execSQL("ALTER TABLE downloads ADD COLUMN perfil_id TEXT")
            2 -> db.execSQL("ALTER TABLE downloads ADD COLUMN security_token TEXT")
            3 -> {
                // The new table keys rows on a TEXT id primary key, so the copy below must produce
                // exactly one distinct id per row.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `playback_progress_new` (
                        `id`           TEXT    NOT NULL,
                        `content_id`   TEXT    NOT NULL,
                        `profile_id`   TEXT    NOT NULL,
                        `content_type` TEXT    NOT NULL,
                        `position_ms`  INTEGER NOT NULL,
                        `duration_ms`  INTEGER NOT NULL,
                        `updated_at`   INTEGER NOT NULL,
                        PRIMARY KEY(`id`)
                    )
                    """.trimIndent()
                )
                // Keeps one row per content_id and profile_id pair: the row with the largest
                // updated_at, with ties going to the larger rowid. Its id becomes
                // content_id|profile_id. For example, rows (c1, p1, updated 100) and (c1, p1,
                // updated 200) yield one row with id 'c1|p1', taken from the 200 row. Without this
                // filter the repeated id would break the PRIMARY KEY.
                db.execSQL(
                    """
                    INSERT INTO `playback_progress_new`
                        (id, content_id, profile_id, content_type, position_ms, duration_ms, updated_at)
                    SELECT
                        content_id || '|' || profile_id,
                        content_id,
                        profile_id,
                        content_type,
                        position_ms,
                        duration_ms,
                        updated_at
                    FROM playback_progress AS p1
                    WHERE p1.rowid = (
                        SELECT p2.rowid FROM playback_progress AS p2
                        WHERE p2.content_id = p1.content_id
                          AND p2.profile_id = p1.profile_id
                        ORDER BY p2.updated_at DESC, p2.rowid DESC
                        LIMIT 1
                    )
                    """.trimIndent()
                )
                // Dropping the old table first frees its name for the rename below, and SQLite
                // removes the table's indexes along with it.
                db.execSQL("DROP TABLE `playback_progress`")
                db.execSQL("ALTER TABLE `playback_progress_new` RENAME TO `playback_progress`")
                // The index is created again after the rename because the dropped table took its
                // index with it and the new table was created without one.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_playback_progress_content_id_profile_id` ON `playback_progress` (`content_id`, `profile_id`)")
            }
            4 -> {
                // Rebuilds playback_progress with every column of the variant 3 layout except
                // content_type.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `playback_progress_new` (
                        `id`          TEXT    NOT NULL,
                        `content_id`  TEXT    NOT NULL,
                        `profile_id`  TEXT    NOT NULL,
                        `position_ms` INTEGER NOT NULL,
                        `duration_ms` INTEGER NOT NULL,
                        `updated_at`  INTEGER NOT NULL,
                        PRIMARY KEY(`id`)
                    )
                    """.trimIndent()
                )
                // Copies rows one for one with their existing ids, so it depends on id already
                // being unique, as in the variant 3 layout; content_type values are discarded.
                db.execSQL(
                    """
                    INSERT INTO `playback_progress_new`
                        (id, content_id, profile_id, position_ms, duration_ms, updated_at)
                    SELECT id, content_id, profile_id, position_ms, duration_ms, updated_at
                    FROM playback_progress
                    """.trimIndent()
                )
                // The same drop, rename and re-index order as variant 3 applies here.
                db.execSQL("DROP TABLE `playback_progress`")
                db.execSQL("ALTER TABLE `playback_progress_new` RENAME TO `playback_progress`")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_playback_progress_content_id_profile_id` ON `playback_progress` (`content_id`, `profile_id`)")
            }
            5 -> db.execSQL("ALTER TABLE downloads ADD COLUMN series_name TEXT")
            6 -> {
                // Only poster_url, anio and puntuacion may be NULL; every other column is NOT
                // NULL.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `search_index` (
                        `id`                 TEXT    NOT NULL,
                        `content_id`         TEXT    NOT NULL,
                        `tipo`               TEXT    NOT NULL,
                        `titulo`             TEXT    NOT NULL,
                        `titulo_normalizado` TEXT    NOT NULL,
                        `poster_url`         TEXT,
                        `anio`               INTEGER,
                        `puntuacion`         REAL,
                        `updated_at`         INTEGER NOT NULL,
                        PRIMARY KEY(`id`)
                    )
                    """.trimIndent()
                )
                // This index on titulo_normalizado is the one the fallback branch recreates after
                // its rebuild.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_search_index_titulo_normalizado` ON `search_index` (`titulo_normalizado`)")
            }
            // SQLite adds a NOT NULL column only when it has a non-null default, so every existing
            // row gets the empty string.
            7 -> db.execSQL("ALTER TABLE search_index ADD COLUMN alterno_normalizado TEXT NOT NULL DEFAULT ''")
            else -> {
                // Recreates search_index with the same ten columns, this time declaring
                // alterno_normalizado inline with its NOT NULL DEFAULT '' constraint.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `search_index_new` (
                        `id`                  TEXT    NOT NULL,
                        `content_id`          TEXT    NOT NULL,
                        `tipo`                TEXT    NOT NULL,
                        `titulo`              TEXT    NOT NULL,
                        `titulo_normalizado`  TEXT    NOT NULL,
                        `alterno_normalizado` TEXT    NOT NULL DEFAULT '',
                        `poster_url`          TEXT,
                        `anio`                INTEGER,
                        `puntuacion`          REAL,
                        `updated_at`          INTEGER NOT NULL,
                        PRIMARY KEY(`id`)
                    )
                    """.trimIndent()
                )
                // Copies every row with all ten columns, alterno_normalizado included, so
                // search_index must already have that column, as variant 7 adds it.
                db.execSQL(
                    """
                    INSERT INTO `search_index_new`
                        (id, content_id, tipo, titulo, titulo_normalizado,
                         alterno_normalizado, poster_url, anio, puntuacion, updated_at)
                    SELECT id, content_id, tipo, titulo, titulo_normalizado,
                           alterno_normalizado, poster_url, anio, puntuacion, updated_at
                    FROM `search_index`
                    """.trimIndent()
                )
                // Drop then rename, in that order, because the new table cannot take the name
                // while the old table still holds it.
                db.execSQL("DROP TABLE `search_index`")
                db.execSQL("ALTER TABLE `search_index_new` RENAME TO `search_index`")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_search_index_titulo_normalizado` ON `search_index` (`titulo_normalizado`)")
            }
        }
    }
}
