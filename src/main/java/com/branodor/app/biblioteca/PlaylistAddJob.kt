/*
 * Coroutine body that collects playlist add events and forwards each one to PlaylistAddCollector.
 */
package com.branodor.app.biblioteca

import kotlinx.coroutines.CoroutineScope

class PlaylistAddJob(
    private val fragment: TvBibliotecaFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.playlistsViewModel.addEvents.collect(PlaylistAddCollector(fragment))
    }
}
