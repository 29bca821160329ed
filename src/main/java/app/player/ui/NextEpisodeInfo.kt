package app.player.ui

/**
 * Info about the next episode
 */
data class NextEpisodeInfo(
    val temporada: Int,
    val episodio: Int,
    val titulo: String?
)
