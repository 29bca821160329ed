package com.branodor.app.biblioteca

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.player2.NowPlayingState

class SongIdCollectJob(
    private val fragment: TvBibliotecaFragment,
) : suspend (CoroutineScope) -> Unit {

    // Passes the id of the current song to the list only when it changes
    override suspend fun invoke(scope: CoroutineScope) {
        // With no current song the id is null, and repeated nulls are deduplicated like any other
        // id.
        fragment.playerViewModel.nowPlayingState
            .map<NowPlayingState, String?> { value -> value.currentSong?.id }
            .distinctUntilChanged<String?>()
            .collect(SongIdCollector(fragment))
    }
}
