/*
 * Describes one row of the Room table downloads for a downloaded item, holding its title and
 * poster, status and percent progress, file size, local path and download time.
 */
package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The profile id is stored in a column named perfil_id rather than profile_id, so raw queries must
 * use that name; subtitle, profile, path, token and series name may be null.
 */
@Entity(tableName = "downloads")
data class DownloadEntity(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "content_id")
    val contentId: String,
    @ColumnInfo(name = "content_type")
    val contentType: String,
    val title: String,
    @ColumnInfo(name = "poster_url")
    val posterUrl: String,
    val subtitle: String?,
    @ColumnInfo(name = "perfil_id")
    val profileId: String?,
    val status: String,
    @ColumnInfo(name = "progress_percent")
    val progressPercent: Int,
    @ColumnInfo(name = "file_size_bytes")
    val fileSizeBytes: Long,
    @ColumnInfo(name = "local_path")
    val localPath: String?,
    @ColumnInfo(name = "downloaded_at")
    val downloadedAt: Long,
    @ColumnInfo(name = "security_token")
    val securityToken: String?,
    @ColumnInfo(name = "series_name")
    val seriesName: String?,
)
