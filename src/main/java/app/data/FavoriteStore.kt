package app.data

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import app.db.entity.PlaybackProgressEntity

/**
 * DAO of the `playback_progress` table. Room generates the implementation; the decompiled copy of
 * it is FavoriteStore.java, with its queries in PlaybackQueryFunction (kinds 1 and 2),
 * SearchFunction (mode 7), SwitchLambda (kind 6) and the adapters of kind 2.
 */
@Dao
interface FavoriteStore {
    @Upsert
    suspend fun upsert(entity: PlaybackProgressEntity)

    @Query("SELECT * FROM playback_progress WHERE content_id = :contentId AND profile_id = :profileId LIMIT 1")
    suspend fun getProgress(contentId: String, profileId: String): PlaybackProgressEntity?

    /** [contentIdPattern] is a LIKE pattern; the newest match wins. */
    @Query("SELECT * FROM playback_progress WHERE content_id LIKE :contentIdPattern AND profile_id = :profileId ORDER BY updated_at DESC LIMIT 1")
    suspend fun getLatestProgress(contentIdPattern: String, profileId: String): PlaybackProgressEntity?

    /** As [getLatestProgress], for any profile. */
    @Query("SELECT * FROM playback_progress WHERE content_id LIKE :contentIdPattern ORDER BY updated_at DESC LIMIT 1")
    suspend fun getLatestProgressAnyProfile(contentIdPattern: String): PlaybackProgressEntity?
}
