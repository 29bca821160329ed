/*
 * Fetches the favorite channels from the API and converts them with the repository's DTO mapper.
 */
package app.livetv.data

import com.branodor.features.live_tv.data.model.ChannelModel

/**
 * use case: canales marcados como favoritos.
 */
class FavoriteChannelsLoader(private val repository: ChannelRepository) {

    suspend operator fun invoke(): List<ChannelModel> {
        val response = repository.apiService.getTvFavoritos()
        // A null list gives an empty result, and incomplete channels are skipped.
        return response.canales.orEmpty().mapNotNull { repository.toChannelModel(it) }
    }
}
