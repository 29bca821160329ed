/*
 * Holds one profile's saved library snapshot: channels, radio stations, series, movies and music
 * favourites, plus the savedAt value required by CacheSnapshot.
 */
package com.branodor.app.biblioteca

import com.branodor.core.network.cache.CacheSnapshot
import com.branodor.features.live_tv.data.model.ChannelModel
import com.branodor.features.movies.data.model.MovieModel
import com.branodor.features.music.data.model.MusicFavoriteModel
import com.branodor.features.radio.data.model.RadioStationModel
import com.branodor.features.series.data.model.SeriesModel

/**
 * BibliotecaLocalCache files each payload under a key built from perfilId and compares that field
 * again when reading it back.
 */
data class BibliotecaCachePayload(
    override val savedAt: Long,
    val perfilId: String,
    val canales: List<ChannelModel>,
    val estaciones: List<RadioStationModel>,
    val series: List<SeriesModel>,
    val peliculas: List<MovieModel>,
    val musica: List<MusicFavoriteModel>
) : CacheSnapshot
