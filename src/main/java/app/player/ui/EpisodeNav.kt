package app.player.ui

/**
 * The episodes around the one playing, as PlayerViewModel.loadEpisodeNav finds them in the series'
 * seasons; either is null at the ends of the series or when the premium gate rejects its season.
 */
data class EpisodeNav(val previous: NextEpisodeInfo?, val next: NextEpisodeInfo?)
