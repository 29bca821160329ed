package app.livetv

import app.network.error.ErrorHandler
import com.branodor.core.network.api.ApiService
import com.branodor.core.network.api.dto.radio.RadioStationDto
import com.branodor.core.network.toAbsoluteUrl
import com.branodor.features.radio.data.model.RadioFilterModel
import com.branodor.features.radio.data.model.RadioStationModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The radio data repository the app's providers build from ApiService and ErrorHandler
 * (held by LiveTvMapper): the stations for a filter, on its own dispatcher, with the ErrorHandler its
 * callers hand to safeApiCall.
 */
class LiveTvRepository(
    val apiService: ApiService,
    val errorHandler: ErrorHandler,
) {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun getEstaciones(filter: RadioFilterModel): List<RadioStationModel> =
        apiService.getRadioEstaciones(filter.categoria, filter.buscar).estaciones.orEmpty().mapNotNull { toRadioStationModel(it) }

    /**
     * A station without an id is left out. One without a stream URL (locked for the account) stays,
     * with a blank stream, which the player answers with the premium prompt; other fields get defaults.
     */
    fun toRadioStationModel(dto: RadioStationDto): RadioStationModel? {
        val id = dto.id ?: return null
        val urlStream = dto.urlStream ?: ""
        return RadioStationModel(
            id = id,
            nombre = dto.nombre ?: "",
            urlStream = urlStream,
            logoUrl = dto.logoUrl.toAbsoluteUrl(),
            categoriaId = dto.categoriaId,
            esFavorito = dto.esFavorito ?: false,
            orden = dto.orden ?: 0,
            free = dto.free ?: false,
            gratis = dto.gratis ?: false,
            banner = dto.banner.toAbsoluteUrl(),
            numero = dto.numero,
        )
    }
}
