/*
 * Immutable entry holding a URL and title, with optional artist and artwork URL.
 */
package app.diagnostics

data class PlaylistItem(
    val url: String,
    val title: String,
    val artist: String?,
    val artworkUrl: String?
)
