/*
 * Looks up the favourite whose itemId equals song.id in the state captured at construction. If
 * there is no match nothing happens, and with duplicates only the first match is removed.
 */
package com.branodor.app.biblioteca

import com.branodor.features.music.data.model.SongModel

internal class FavoritosMusicaRemoveSongAction(
    private val state: BibliotecaState,
    private val viewModel: BibliotecaViewModel,
    private val song: SongModel
) : (() -> Unit) {
    override fun invoke() {
        state.cancionesFavoritas.firstOrNull { it.itemId == song.id }?.let { viewModel.quitarMusica(it) }
    }
}
