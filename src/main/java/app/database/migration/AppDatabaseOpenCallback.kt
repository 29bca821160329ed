/*
 * Defines the schema for version 10 of the Room database. It creates the four entity tables and
 * their indexes, drops them again, and checks that an opened database file has the expected
 * layout. Room drives the calls: createAllTables for a new file, onPreMigrate and onPostMigrate
 * around migrations, onValidateSchema to compare the live tables with the expected ones, and
 * onOpen once the connection is ready. The identity hash given to the base class is the same
 * string that createAllTables writes into room_master_table, which lets Room tell whether a stored
 * file was built from this schema.
 */
package app.database.migration

import app.util.DialogHelper
import com.branodor.core.database.AppDatabase_Impl
import kotlin.collections.listOf as listOfArgs
import kotlin.collections.listOf as wrapSingleton
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.util.TableInfo.Companion.read as readTableInfo
import androidx.sqlite.SQLiteConnection as SqlConnection
import androidx.sqlite.execSQL as execSql
import androidx.room.util.TableInfo.Column as ColumnInfo
import androidx.room.util.TableInfo.ForeignKey as ForeignKeyInfo
import androidx.room.util.TableInfo.Index as IndexInfo
import androidx.room.util.TableInfo
import java.util.LinkedHashMap
import java.util.LinkedHashSet

/**
 * The first constructor argument is the schema version. The first hash must stay identical to the
 * value inserted in createAllTables, because Room compares the stored hash with it when a file is
 * opened.
 */
class AppDatabaseOpenCallback(val database: AppDatabase_Impl) : RoomOpenDelegate(10, "107f582933095768863baf2eb03e4ead", "844541b91a3beb40d52f7152d18978f2") {
    public override fun createAllTables(connection: SqlConnection) {
        // Each statement uses IF NOT EXISTS, so running it on a file that already has the table
        // leaves that table untouched. Column order, types and NOT NULL flags here must match the
        // ColumnInfo entries in onValidateSchema.
        connection.execSql("CREATE TABLE IF NOT EXISTS `playback_progress` (`id` TEXT NOT NULL, `content_id` TEXT NOT NULL, `profile_id` TEXT NOT NULL, `position_ms` INTEGER NOT NULL, `duration_ms` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // This composite index puts content_id first. onValidateSchema expects exactly these two
        // columns, in this order, both ascending.
        connection.execSql("CREATE INDEX IF NOT EXISTS `index_playback_progress_content_id_profile_id` ON `playback_progress` (`content_id`, `profile_id`)")
        connection.execSql("CREATE TABLE IF NOT EXISTS `active_session` (`id` INTEGER NOT NULL, `profile_id` TEXT NOT NULL, `profile_name` TEXT NOT NULL, `avatar_file` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // subtitle, perfil_id, local_path, security_token and series_name are the only nullable
        // columns in this table. Validation expects the same set of columns with notNull set to
        // false.
        connection.execSql("CREATE TABLE IF NOT EXISTS `downloads` (`id` TEXT NOT NULL, `content_id` TEXT NOT NULL, `content_type` TEXT NOT NULL, `title` TEXT NOT NULL, `poster_url` TEXT NOT NULL, `subtitle` TEXT, `perfil_id` TEXT, `status` TEXT NOT NULL, `progress_percent` INTEGER NOT NULL, `file_size_bytes` INTEGER NOT NULL, `local_path` TEXT, `downloaded_at` INTEGER NOT NULL, `security_token` TEXT, `series_name` TEXT, PRIMARY KEY(`id`))")
        // alterno_normalizado has DEFAULT '', so a row inserted without that column gets an empty
        // string instead of failing NOT NULL. Validation checks this default through the "''"
        // string.
        connection.execSql("CREATE TABLE IF NOT EXISTS `search_index` (`id` TEXT NOT NULL, `content_id` TEXT NOT NULL, `tipo` TEXT NOT NULL, `titulo` TEXT NOT NULL, `titulo_normalizado` TEXT NOT NULL, `alterno_normalizado` TEXT NOT NULL DEFAULT '', `poster_url` TEXT, `anio` INTEGER, `puntuacion` REAL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSql("CREATE INDEX IF NOT EXISTS `index_search_index_titulo_normalizado` ON `search_index` (`titulo_normalizado`)")
        connection.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE overwrites the single metadata row instead of adding a second one.
        connection.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '107f582933095768863baf2eb03e4ead')")
    }

    /**
     * Only the four entity tables are dropped; room_master_table stays in place.
     */
    public override fun dropAllTables(connection: SqlConnection) {
        connection.execSql("DROP TABLE IF EXISTS `playback_progress`")
        connection.execSql("DROP TABLE IF EXISTS `active_session`")
        connection.execSql("DROP TABLE IF EXISTS `downloads`")
        connection.execSql("DROP TABLE IF EXISTS `search_index`")
    }

    public override fun onCreate(connection: SqlConnection) {
    }

    public override fun onOpen(connection: SqlConnection) {
        // The open connection is handed to the database implementation; this is the only work done
        // after open here.
        this.database.onConnectionOpened(connection)
    }

    public override fun onPostMigrate(connection: SqlConnection) {
    }

    public override fun onPreMigrate(connection: SqlConnection) {
        // This runs before the migrations are applied, on the connection being migrated.
        DialogHelper.prepareMigration(connection)
    }

    /**
     * The four tables are checked in a fixed order, and the method returns at the first mismatch,
     * so the message names only one table. For example, if downloads lacks series_name, then
     * playback_progress and active_session have already passed, search_index is never read, and
     * the message prints the expected and found downloads layouts. Room treats a false result as a
     * failed schema check.
     */
    public override fun onValidateSchema(connection: SqlConnection): ValidationResult {
        val columnsPlaybackProgress: MutableMap<String, ColumnInfo> = LinkedHashMap<String, ColumnInfo>()
        // The arguments are name, declared type, not-null flag, position in the primary key (1 for
        // the single key column, 0 otherwise), default value and origin. TableInfo equality
        // compares these against what readTableInfo reads from the live table.
        columnsPlaybackProgress.put("id", ColumnInfo("id", "TEXT", true, 1, null, 1))
        columnsPlaybackProgress.put("content_id", ColumnInfo("content_id", "TEXT", true, 0, null, 1))
        columnsPlaybackProgress.put("profile_id", ColumnInfo("profile_id", "TEXT", true, 0, null, 1))
        columnsPlaybackProgress.put("position_ms", ColumnInfo("position_ms", "INTEGER", true, 0, null, 1))
        columnsPlaybackProgress.put("duration_ms", ColumnInfo("duration_ms", "INTEGER", true, 0, null, 1))
        columnsPlaybackProgress.put("updated_at", ColumnInfo("updated_at", "INTEGER", true, 0, null, 1))
        // An empty set means the table must have no foreign keys, so an extra key in the file
        // makes the comparison fail.
        val foreignKeysPlaybackProgress: MutableSet<ForeignKeyInfo> = LinkedHashSet<ForeignKeyInfo>()
        val indicesPlaybackProgress: MutableSet<IndexInfo> = LinkedHashSet<IndexInfo>()
        // The column list and the order list line up by position, so each of the two columns is
        // ascending.
        indicesPlaybackProgress.add(IndexInfo("index_playback_progress_content_id_profile_id", false, listOfArgs(*arrayOf("content_id", "profile_id")), listOfArgs(*arrayOf("ASC", "ASC"))))
        val infoPlaybackProgress: TableInfo = TableInfo("playback_progress", columnsPlaybackProgress, foreignKeysPlaybackProgress, indicesPlaybackProgress)
        // Reads the table's current columns, foreign keys and indexes from the connection.
        val existingPlaybackProgress: TableInfo = readTableInfo(connection, "playback_progress")
        // Any difference, such as a changed type, a changed nullability or a missing index,
        // returns false with both layouts in the message.
        if (!infoPlaybackProgress.equals(existingPlaybackProgress)) {
            return ValidationResult(false, "playback_progress(com.branodor.core.database.entity.PlaybackProgressEntity).\n Expected:\n" + infoPlaybackProgress + "\n Found:\n" + existingPlaybackProgress)
        }
        val columnsActiveSession: MutableMap<String, ColumnInfo> = LinkedHashMap<String, ColumnInfo>()
        columnsActiveSession.put("id", ColumnInfo("id", "INTEGER", true, 1, null, 1))
        columnsActiveSession.put("profile_id", ColumnInfo("profile_id", "TEXT", true, 0, null, 1))
        columnsActiveSession.put("profile_name", ColumnInfo("profile_name", "TEXT", true, 0, null, 1))
        columnsActiveSession.put("avatar_file", ColumnInfo("avatar_file", "TEXT", true, 0, null, 1))
        columnsActiveSession.put("updated_at", ColumnInfo("updated_at", "INTEGER", true, 0, null, 1))
        val foreignKeysActiveSession: MutableSet<ForeignKeyInfo> = LinkedHashSet<ForeignKeyInfo>()
        val indicesActiveSession: MutableSet<IndexInfo> = LinkedHashSet<IndexInfo>()
        // active_session has no indexes, so the expected index set stays empty and any index on
        // the live table causes a mismatch.
        val infoActiveSession: TableInfo = TableInfo("active_session", columnsActiveSession, foreignKeysActiveSession, indicesActiveSession)
        val existingActiveSession: TableInfo = readTableInfo(connection, "active_session")
        if (!infoActiveSession.equals(existingActiveSession)) {
            return ValidationResult(false, "active_session(com.branodor.core.database.entity.ActiveSessionEntity).\n Expected:\n" + infoActiveSession + "\n Found:\n" + existingActiveSession)
        }
        val columnsDownloads: MutableMap<String, ColumnInfo> = LinkedHashMap<String, ColumnInfo>()
        columnsDownloads.put("id", ColumnInfo("id", "TEXT", true, 1, null, 1))
        columnsDownloads.put("content_id", ColumnInfo("content_id", "TEXT", true, 0, null, 1))
        columnsDownloads.put("content_type", ColumnInfo("content_type", "TEXT", true, 0, null, 1))
        columnsDownloads.put("title", ColumnInfo("title", "TEXT", true, 0, null, 1))
        columnsDownloads.put("poster_url", ColumnInfo("poster_url", "TEXT", true, 0, null, 1))
        columnsDownloads.put("subtitle", ColumnInfo("subtitle", "TEXT", false, 0, null, 1))
        columnsDownloads.put("perfil_id", ColumnInfo("perfil_id", "TEXT", false, 0, null, 1))
        columnsDownloads.put("status", ColumnInfo("status", "TEXT", true, 0, null, 1))
        columnsDownloads.put("progress_percent", ColumnInfo("progress_percent", "INTEGER", true, 0, null, 1))
        columnsDownloads.put("file_size_bytes", ColumnInfo("file_size_bytes", "INTEGER", true, 0, null, 1))
        columnsDownloads.put("local_path", ColumnInfo("local_path", "TEXT", false, 0, null, 1))
        columnsDownloads.put("downloaded_at", ColumnInfo("downloaded_at", "INTEGER", true, 0, null, 1))
        columnsDownloads.put("security_token", ColumnInfo("security_token", "TEXT", false, 0, null, 1))
        columnsDownloads.put("series_name", ColumnInfo("series_name", "TEXT", false, 0, null, 1))
        val foreignKeysDownloads: MutableSet<ForeignKeyInfo> = LinkedHashSet<ForeignKeyInfo>()
        val indicesDownloads: MutableSet<IndexInfo> = LinkedHashSet<IndexInfo>()
        val infoDownloads: TableInfo = TableInfo("downloads", columnsDownloads, foreignKeysDownloads, indicesDownloads)
        val existingDownloads: TableInfo = readTableInfo(connection, "downloads")
        if (!infoDownloads.equals(existingDownloads)) {
            return ValidationResult(false, "downloads(com.branodor.core.database.entity.DownloadEntity).\n Expected:\n" + infoDownloads + "\n Found:\n" + existingDownloads)
        }
        val columnsSearchIndex: MutableMap<String, ColumnInfo> = LinkedHashMap<String, ColumnInfo>()
        columnsSearchIndex.put("id", ColumnInfo("id", "TEXT", true, 1, null, 1))
        columnsSearchIndex.put("content_id", ColumnInfo("content_id", "TEXT", true, 0, null, 1))
        columnsSearchIndex.put("tipo", ColumnInfo("tipo", "TEXT", true, 0, null, 1))
        columnsSearchIndex.put("titulo", ColumnInfo("titulo", "TEXT", true, 0, null, 1))
        columnsSearchIndex.put("titulo_normalizado", ColumnInfo("titulo_normalizado", "TEXT", true, 0, null, 1))
        // "''" is the SQL default exactly as written in the CREATE statement, quotes included.
        columnsSearchIndex.put("alterno_normalizado", ColumnInfo("alterno_normalizado", "TEXT", true, 0, "''", 1))
        columnsSearchIndex.put("poster_url", ColumnInfo("poster_url", "TEXT", false, 0, null, 1))
        columnsSearchIndex.put("anio", ColumnInfo("anio", "INTEGER", false, 0, null, 1))
        columnsSearchIndex.put("puntuacion", ColumnInfo("puntuacion", "REAL", false, 0, null, 1))
        columnsSearchIndex.put("updated_at", ColumnInfo("updated_at", "INTEGER", true, 0, null, 1))
        val foreignKeysSearchIndex: MutableSet<ForeignKeyInfo> = LinkedHashSet<ForeignKeyInfo>()
        val indicesSearchIndex: MutableSet<IndexInfo> = LinkedHashSet<IndexInfo>()
        // This single-column index is built with wrapSingleton, which is listOf under another
        // import name.
        indicesSearchIndex.add(IndexInfo("index_search_index_titulo_normalizado", false, wrapSingleton("titulo_normalizado"), wrapSingleton("ASC")))
        val infoSearchIndex: TableInfo = TableInfo("search_index", columnsSearchIndex, foreignKeysSearchIndex, indicesSearchIndex)
        val existingSearchIndex: TableInfo = readTableInfo(connection, "search_index")
        if (!infoSearchIndex.equals(existingSearchIndex)) {
            return ValidationResult(false, "search_index(com.branodor.core.database.entity.SearchIndexEntity).\n Expected:\n" + infoSearchIndex + "\n Found:\n" + existingSearchIndex)
        }
        // Reached only when all four tables match.
        return ValidationResult(true, null)
    }
}
