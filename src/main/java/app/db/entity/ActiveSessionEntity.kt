/*
 * Maps the single-key Room table active_session: each row stores a profile's id, display name,
 * avatar file and last update time under an integer id.
 */
package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "active_session")
data class ActiveSessionEntity(
    @PrimaryKey
    val id: Int,
    @ColumnInfo(name = "profile_id")
    val profileId: String,
    @ColumnInfo(name = "profile_name")
    val profileName: String,
    @ColumnInfo(name = "avatar_file")
    val avatarFile: String,
    @ColumnInfo(name = "updated_at")
    val updatedAt: Long,
)
