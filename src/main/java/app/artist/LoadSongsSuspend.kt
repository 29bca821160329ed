/*
 * Fetches the artist's songs and replaces the songs list in UI state on success. It touches
 * neither isLoading nor error, so a failure keeps the previous list.
 */
package app.artist

import app.player.state.Success
import com.branodor.features.music.data.model.SongModel
import kotlinx.coroutines.flow.update

/**
 * Carga las canciones del artista.
 */
internal class LoadSongsSuspend(
    private val model: ArtistViewModel
) {
    suspend fun load() {
        val result = model.albumUseCase.getArtistSongs(model.artistId)
        if (result is Success) {
            model._uiState.update { it.copy(songs = result.data as List<SongModel>) }
        }
    }
}
