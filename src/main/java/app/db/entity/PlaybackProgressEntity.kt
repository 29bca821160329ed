package app.db.entity

/**
 * Holds position and duration in milliseconds for one contentId and profileId.
 */
internal data class PlaybackProgressEntity(
    val id: String,
    val contentId: String,
    val profileId: String,
    val positionMs: Long,
    val durationMs: Long,
    val updatedAt: Long,
)
