package radio.usecase

import app.player.state.Result
import music.MusicMapper

/**
 * Holds a MusicMapper under the name repository and adds no behaviour.
 */
class FetchSeriesUseCase(
    val repository: MusicMapper
) {
    /** The favourite channels (ChannelsViewModel's favourites list). */
    suspend fun loadChannels(): Result = repository.getFavorites()
}
