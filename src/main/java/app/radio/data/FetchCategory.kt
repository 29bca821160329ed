package app.radio.data

import app.livetv.LiveTvRepository

/**
 * Toggles the favourite of the station [nombre] (its id) on the server; ApplyCategoryJob
 * puts the previous list back when this fails.
 */
class FetchCategory(private val repositoryHolderC: LiveTvRepository, private val nombre: String) {
    suspend operator fun invoke() = repositoryHolderC.apiService.toggleRadioFavorito(nombre)
}
