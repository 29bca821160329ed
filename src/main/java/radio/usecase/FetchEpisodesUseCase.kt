package radio.usecase

import app.player.state.Result
import music.MusicMapper

/**
 * Holds a MusicMapper under the name repository and adds no behaviour.
 */
class FetchEpisodesUseCase(val repository: MusicMapper) {
    /** Toggles a channel's favourite on the server. */
    suspend fun toggleFavorite(channelId: String): Result = repository.toggleFavorite(channelId)
}
