/*
 * Turns API channel DTOs into ChannelModel objects and exposes the API service that the loader
 * classes call directly. Each loader fetches a response, passes every DTO through toChannelModel
 * and keeps only non-null results.
 */
package app.livetv.data

import app.network.error.ErrorHandler
import com.branodor.core.network.toAbsoluteUrl
import com.branodor.core.network.api.ApiService
import com.branodor.core.network.api.dto.live_tv.ChannelDto
import com.branodor.features.live_tv.data.model.ChannelModel

class ChannelRepository(
    val apiService: ApiService,
    val errorHandler: ErrorHandler
) {

    /** Convierte un ChannelDto a ChannelModel, o null si faltan campos obligatorios. */
    fun toChannelModel(dto: ChannelDto): ChannelModel? {
        // Only id and stream URL are required, so a DTO with an id but no streamUrl yields null
        // and is dropped by the callers' mapNotNull.
        val id = dto.id ?: return null
        val streamUrl = dto.streamUrl ?: return null
        // Other fields get defaults: an empty name, false flags and order 0, while logo, poster
        // and banner go through toAbsoluteUrl.
        return ChannelModel(
            id = id,
            nombre = dto.nombre ?: "",
            streamUrl = streamUrl,
            logoUrl = dto.logoUrl.toAbsoluteUrl(),
            pais = dto.pais,
            idioma = dto.idioma,
            descripcion = dto.descripcion,
            esFavorito = dto.esFavorito ?: false,
            orden = dto.orden ?: 0,
            poster = dto.poster.toAbsoluteUrl(),
            banner = dto.banner.toAbsoluteUrl(),
            numero = dto.numero,
            seccion = dto.seccion,
            categoriaId = dto.categoriaId,
            free = dto.free ?: false,
            gratis = dto.gratis ?: false
        )
    }

}
