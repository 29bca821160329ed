package com.branodor.core.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import app.data.DownloadDao
import app.data.FavoriteStore
import app.data.LocalStore
import app.data.MoviesDao
import app.database.migration.VersionedMigration
import app.db.entity.ActiveSessionEntity
import app.db.entity.DownloadEntity
import app.db.entity.PlaybackProgressEntity
import app.db.entity.SearchIndexEntity

/**
 * The app's Room database, file `app.db`. Room generates AppDatabase_Impl; the decompiled copy of
 * its open delegate is app.database.migration.AppDatabaseOpenCallback (identity hash
 * 107f582933095768863baf2eb03e4ead).
 */
@Database(
    entities = [
        PlaybackProgressEntity::class,
        ActiveSessionEntity::class,
        DownloadEntity::class,
        SearchIndexEntity::class,
    ],
    version = 10,
    exportSchema = false,
)
abstract class AppDatabase : RoomDatabase() {
    /** The downloads DAO. */
    abstract fun moviesDao(): MoviesDao

    /** The search_index DAO. */
    abstract fun downloadDao(): DownloadDao

    /** The active_session DAO. */
    abstract fun localStore(): LocalStore

    /** The playback_progress DAO. */
    abstract fun favoriteStore(): FavoriteStore

    companion object {
        // Each step is one variant of VersionedMigration, in order.
        val MIGRATION_1_2: Migration = VersionedMigration(1, 2, 0)
        val MIGRATION_2_3: Migration = VersionedMigration(2, 3, 1)
        val MIGRATION_3_4: Migration = VersionedMigration(3, 4, 2)
        val MIGRATION_4_5: Migration = VersionedMigration(4, 5, 3)
        val MIGRATION_5_6: Migration = VersionedMigration(5, 6, 4)
        val MIGRATION_6_7: Migration = VersionedMigration(6, 7, 5)
        val MIGRATION_7_8: Migration = VersionedMigration(7, 8, 6)
        val MIGRATION_8_9: Migration = VersionedMigration(8, 9, 7)
        val MIGRATION_9_10: Migration = VersionedMigration(9, 10, 8)
    }
}
