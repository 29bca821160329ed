package app.db.entity

/**
 * subtitle, perfilId, localPath, securityToken and seriesName may be null; other fields are always
 * set.
 */
internal data class DownloadEntity(
    val id: String,
    val contentId: String,
    val contentType: String,
    val title: String,
    val posterUrl: String,
    val subtitle: String?,
    val perfilId: String?,
    val status: String,
    val progressPercent: Int,
    val fileSizeBytes: Long,
    val localPath: String?,
    val downloadedAt: Long,
    val securityToken: String?,
    val seriesName: String?,
)
