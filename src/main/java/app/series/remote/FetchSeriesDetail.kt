/*
 * Loads one series with getSerie and builds a SeriesDetailModel that nests seasons and their
 * episodes in the order the response gives them. Missing ids and the series title become empty
 * strings. Missing season and episode numbers and counts become 0, and missing premium and mixto
 * flags become false. The other optional fields stay null. Every image URL passes through
 * toAbsoluteUrl.
 */
package app.series.remote

import com.branodor.core.network.toAbsoluteUrl
import com.branodor.features.series.data.model.EpisodeModel
import com.branodor.features.series.data.model.SeasonModel
import com.branodor.features.series.data.model.SeriesDetailModel
import com.branodor.features.series.data.model.SeriesModel

/**
 * Bound to one seriesId at construction, so each series needs its own instance.
 */
class FetchSeriesDetail(
    private val repository: SeriesRepository,
    private val seriesId: String,
) {
    /**
     * Nothing here catches errors, so any exception from getSerie reaches the caller unchanged.
     */
    suspend operator fun invoke(): SeriesDetailModel {
        // A response with a null serie ends the call with IllegalStateException instead of
        // returning an empty detail.
        val dto = repository.apiService.getSerie(seriesId).serie
            ?: throw IllegalStateException("Series detail not found")
        // Unlike toSeriesModel, every series field is copied from the dto. The banner uses
        // bannerDetalleUrl and falls back to bannerUrl only when that is null. A null season or
        // episode list maps to an empty list.
        return SeriesDetailModel(
            serie = SeriesModel(
                id = dto.id ?: "",
                titulo = dto.titulo.orEmpty(),
                sinopsis = dto.sinopsis,
                anio = dto.anio,
                anioFin = dto.anioFin,
                pais = dto.pais,
                puntuacion = dto.puntuacion,
                genero = dto.genero,
                generosTmdb = dto.generosTmdb.orEmpty(),
                estado = dto.estado,
                posterUrl = dto.posterUrl.toAbsoluteUrl(),
                bannerUrl = (dto.bannerDetalleUrl ?: dto.bannerUrl).toAbsoluteUrl(),
                backdropUrl = dto.backdropUrl.toAbsoluteUrl(),
                logoUrl = dto.logoUrl.toAbsoluteUrl(),
                tmdbId = dto.tmdbId,
                totalTemporadas = dto.totalTemporadas,
                premium = dto.premium ?: false,
                mixto = dto.mixto ?: false,
            ),
            temporadas = dto.temporadas.orEmpty().map { season ->
                SeasonModel(
                    id = season.id ?: "",
                    serieId = season.serieId ?: "",
                    numero = season.numero ?: 0,
                    titulo = season.titulo,
                    totalEpisodios = season.totalEpisodios ?: 0,
                    posterUrl = season.posterUrl.toAbsoluteUrl(),
                    episodios = season.episodios.orEmpty().map { episode ->
                        EpisodeModel(
                            id = episode.id ?: "",
                            serieId = episode.serieId ?: "",
                            temporadaNumero = episode.temporadaNumero ?: 0,
                            episodioNumero = episode.episodioNumero ?: 0,
                            titulo = episode.titulo,
                            sinopsis = episode.sinopsis,
                            duracionSeg = episode.duracionSeg,
                            duracion = episode.duracion,
                            thumbnailUrl = episode.thumbnailUrl.toAbsoluteUrl(),
                        )
                    },
                    premium = season.premium ?: false,
                    mixto = season.mixto ?: false,
                    episodiosGratis = season.episodiosGratis ?: 0,
                )
            },
        )
    }
}
