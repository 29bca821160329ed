/*
 * When invoked, toggles the captured song in the view model, which identifies it only by its id,
 * not by the song object.
 */
package com.branodor.app.biblioteca

import com.branodor.features.music.data.model.SongModel

internal class FavoritosMusicaToggleSongAction(
    private val viewModel: BibliotecaViewModel,
    private val song: SongModel
) : (() -> Unit) {
    override fun invoke() {
        viewModel.alternarCancion(song.id)
    }
}
