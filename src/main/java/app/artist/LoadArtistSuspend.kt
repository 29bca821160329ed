/*
 * Loads the artist for model.artistId and writes the loading flag, the artist or an error message
 * into the view model's UI state.
 */
package app.artist

import app.player.state.ErrorState
import app.player.state.Success
import app.network.error.toErrorMessage as errorMessageFor
import com.branodor.features.music.data.model.ArtistModel
import kotlinx.coroutines.flow.update

/**
 * Carga la informaci\u00f3n general del artista.
 */
internal class LoadArtistSuspend(
    private val model: ArtistViewModel
) {
    suspend fun load() {
        // Clearing error here keeps a message from an earlier attempt from surviving a new load.
        model._uiState.update { it.copy(isLoading = true, error = null) }
        val result = model.artistUseCase.getArtist(model.artistId)
        if (result is Success) {
            model._uiState.update {
                it.copy(artist = result.data as ArtistModel, isLoading = false)
            }
        } else if (result is ErrorState) {
            model._uiState.update {
                // The error is turned into text through toErrorMessage, imported as
                // errorMessageFor.
                it.copy(isLoading = false, error = errorMessageFor(result.error))
            }
        }
    }
}
