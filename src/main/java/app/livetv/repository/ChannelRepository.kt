package app.livetv.repository

import app.player.state.Result
import com.branodor.features.live_tv.data.model.ChannelFilterModel
import music.MusicMapper

/**
 * The two live TV queries ChannelsViewModel takes twice under this name (the app's providers build it
 * over MusicMapper as LiveTvQueryUseCase, selectors 0 and 1): the channels for a filter and the
 * categories.
 */
class ChannelRepository(val repository: MusicMapper) {
    suspend fun loadChannels(filter: ChannelFilterModel): Result = repository.getChannels(filter)

    suspend fun loadCategorias(): Result = repository.getCategorias()
}
