/*
 * Forwards each current song id, which may be null, to the list; nothing happens while the list is
 * null.
 */
package com.branodor.app.biblioteca

import kotlinx.coroutines.flow.FlowCollector

internal class SongIdCollector(private val fragment: TvBibliotecaFragment) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        fragment.lista?.setSelectedSongId(value)
    }
}
