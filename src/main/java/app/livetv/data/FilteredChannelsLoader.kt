/*
 * Requests the channels that match a filter fixed at construction and converts them as the
 * favorites loader does.
 */
package app.livetv.data

import com.branodor.features.live_tv.data.model.ChannelFilterModel
import com.branodor.features.live_tv.data.model.ChannelModel

/**
 * use case: canales filtrados por búsqueda/país/sección/categoría.
 */
class FilteredChannelsLoader(private val repository: ChannelRepository, private val filter: ChannelFilterModel) {

    suspend operator fun invoke(): List<ChannelModel> {
        // The filter fields are passed by position in this order: search, country, section,
        // category.
        val response = repository.apiService.getTvCanales(
            filter.buscar, filter.pais, filter.seccion, filter.categoria
        )
        return response.canales.orEmpty().mapNotNull { repository.toChannelModel(it) }
    }
}
