package app.db.entity

/**
 * Row for a session profile; only avatarFile names the profile's avatar.
 */
internal data class ActiveSessionEntity(
    val id: Int,
    val profileId: String,
    val profileName: String,
    val avatarFile: String,
    val updatedAt: Long,
)
