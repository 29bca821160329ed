package app.music.ui

/**
 * Collects the artist UI state flow into an ArtistScreenCollector built for the fragment.
 */
internal suspend fun PlaylistFlowCollector(
    fragment: ArtistFragment
) = fragment.artistViewModel.uiStateFlow.collect(ArtistScreenCollector(fragment, 1))
