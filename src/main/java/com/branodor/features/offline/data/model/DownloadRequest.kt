/*
 * Immutable description of one item to download: content id, type, title, poster and source URL,
 * with optional episode and artist details that default to null.
 */
package com.branodor.features.offline.data.model

data class DownloadRequest(
    val contentId: String,
    val contentType: String,
    val title: String,
    val subtitle: String?,
    val posterUrl: String,
    val downloadUrl: String,
    val episodePosterUrl: String? = null,
    val seriesName: String? = null,
    val seasonNumber: Int? = null,
    val episodeNumber: Int? = null,
    val artistName: String? = null,
    val artistaImageUrl: String? = null
)
