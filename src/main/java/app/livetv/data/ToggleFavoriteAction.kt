package app.livetv.data

/**
 * use case: alterna el favorito de un canal específico (closure con su id).
 * La respuesta del servidor no se usa.
 */
class ToggleFavoriteAction(private val repository: ChannelRepository, private val channelId: String) {

    suspend operator fun invoke() {
        // Any returned value is discarded; no local channel state changes here.
        repository.apiService.toggleTvFavorito(channelId)
    }
}
