/*
 * Holds the ApiService and ErrorHandler shared by the series fetch classes. Those classes call
 * apiService directly and use toSeriesModel to turn list items into SeriesModel.
 */
package app.series.remote

import app.network.error.ErrorHandler
import com.branodor.core.network.api.ApiService
import com.branodor.core.network.api.dto.home.ContentItemDto
import com.branodor.core.network.api.dto.home.resolvePosterUrl
import com.branodor.features.series.data.model.SeriesModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class SeriesRepository(
    val apiService: ApiService,
    val errorHandler: ErrorHandler,
) {
    /** The dispatcher the series calls run on (EnqueueEpisodesJob fetches a detail there). */
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Builds only a summary: id, title, year, poster and the premium and mixto flags come from the
     * item, and the rest is left null or empty. The title uses titulo, then nombre, then an empty
     * string.
     */
    fun toSeriesModel(dto: ContentItemDto): SeriesModel = SeriesModel(
        id = dto.id ?: "",
        titulo = dto.titulo ?: dto.nombre.orEmpty(),
        sinopsis = null,
        anio = dto.anio,
        anioFin = null,
        pais = null,
        puntuacion = null,
        genero = null,
        generosTmdb = emptyList(),
        estado = null,
        posterUrl = dto.resolvePosterUrl(),
        bannerUrl = null,
        backdropUrl = null,
        logoUrl = null,
        tmdbId = null,
        totalTemporadas = null,
        premium = dto.premium,
        mixto = dto.mixto,
    )
}
