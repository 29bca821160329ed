package app.player.ui

/**
 * One stream resolution of a movie or episode (getPeliculaResoluciones / getEpisodioResoluciones),
 * as ResolvePlaybackConfig builds it from the response and keeps it in PlayerState.serverResolutions,
 * and PlayerViewModel.selectServer plays it. Written from those callers.
 */
data class StreamOption(
    val label: String,
    val streamUrl: String,
    val etag: String?,
    val height: Int?,
)
