package music

import app.common.safeApiCall
import app.livetv.data.CategoriesLoader
import app.livetv.data.ChannelRepository
import app.livetv.data.FavoriteChannelsLoader
import app.livetv.data.FilteredChannelsLoader
import app.livetv.data.ToggleFavoriteAction
import app.player.state.Result
import com.branodor.features.live_tv.data.model.ChannelFilterModel

/**
 * The live TV repository over [repository] (the app's providers build it on the channel repository):
 * each call runs one of the app.livetv.data loaders through safeApiCall with the repository's
 * ErrorHandler and answers a [Result].
 */
class MusicMapper(val repository: ChannelRepository) {
    suspend fun getChannels(filter: ChannelFilterModel): Result =
        safeApiCall(repository.errorHandler) { FilteredChannelsLoader(repository, filter)() }

    suspend fun getCategorias(): Result = safeApiCall(repository.errorHandler) { CategoriesLoader(repository)() }

    suspend fun getFavorites(): Result = safeApiCall(repository.errorHandler) { FavoriteChannelsLoader(repository)() }

    suspend fun toggleFavorite(channelId: String): Result =
        safeApiCall(repository.errorHandler) { ToggleFavoriteAction(repository, channelId)() }
}
