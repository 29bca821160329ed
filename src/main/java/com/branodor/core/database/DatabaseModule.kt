/*
 * Builds a single Room database for the app component with every versioned migration registered,
 * and hands out each DAO from that one instance. The DAO providers are unscoped, so each injection
 * calls the database's accessor again.
 */
package com.branodor.core.database

import android.content.Context
import androidx.room.Room
import app.data.DownloadDao
import app.data.FavoriteStore
import app.data.LocalStore
import app.data.MoviesDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The Room database `app.db` and its DAOs, as the app's singleton providers build them.
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    /**
     * Migrations run one step at a time from version 1 up to 10. A downgrade drops all tables and
     * recreates the database instead of failing, but an upgrade from a version with no migration
     * path still throws.
     */
    @Provides
    @Singleton
    fun appDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "app.db")
            .addMigrations(
                AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_3_4,
                AppDatabase.MIGRATION_4_5, AppDatabase.MIGRATION_5_6, AppDatabase.MIGRATION_6_7,
                AppDatabase.MIGRATION_7_8, AppDatabase.MIGRATION_8_9, AppDatabase.MIGRATION_9_10,
            )
            .fallbackToDestructiveMigrationOnDowngrade(true)
            .build()

    @Provides
    fun moviesDao(database: AppDatabase): MoviesDao = database.moviesDao()

    @Provides
    fun downloadDao(database: AppDatabase): DownloadDao = database.downloadDao()

    @Provides
    fun localStore(database: AppDatabase): LocalStore = database.localStore()

    @Provides
    fun favoriteStore(database: AppDatabase): FavoriteStore = database.favoriteStore()
}
