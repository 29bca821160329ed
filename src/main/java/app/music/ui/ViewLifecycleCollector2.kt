package app.music.ui

import androidx.lifecycle.whenStarted

/**
 * Passes each emitted artist and its playlists to artistView, collecting only while the fragment's
 * view lifecycle is at least STARTED.
 */
internal suspend fun ViewLifecycleCollector2(
    fragment: ArtistFragment
) {
    val lifecycleScope = fragment.viewLifecycleOwner
    lifecycleScope.whenStarted {
        fragment.artistViewModel.uiStateFlow.collect {
            state -> fragment.artistView.updateArtist(
                state.artist, state.playlists
            )
        }
    }
}
