/*
 * Stores, for one content item and profile, the playback position and total length in
 * milliseconds, with a separate string id as the key.
 */
package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The composite index speeds lookups by content and profile but is not unique, so the schema alone
 * allows several rows for the same pair.
 */
@Entity(tableName = "playback_progress", indices = [Index(value = ["content_id", "profile_id"])])
data class PlaybackProgressEntity(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "content_id")
    val contentId: String,
    @ColumnInfo(name = "profile_id")
    val profileId: String,
    @ColumnInfo(name = "position_ms")
    val positionMs: Long,
    @ColumnInfo(name = "duration_ms")
    val durationMs: Long,
    @ColumnInfo(name = "updated_at")
    val updatedAt: Long,
)
