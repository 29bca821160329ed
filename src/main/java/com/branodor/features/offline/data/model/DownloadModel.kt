/*
 * Immutable snapshot of one download's status, progress, size and local file location, with
 * equality over every property.
 */
package com.branodor.features.offline.data.model

/**
 * seriesName is the only property with a default, so callers may omit it and get null.
 */
data class DownloadModel(
    val id: String,
    val contentId: String,
    val contentType: String,
    val title: String,
    val subtitle: String?,
    val posterUrl: String,
    val perfilId: String?,
    val status: DownloadStatus,
    val progressPercent: Int,
    val fileSizeBytes: Long,
    val localPath: String?,
    val downloadedAt: Long,
    val seriesName: String? = null
)
