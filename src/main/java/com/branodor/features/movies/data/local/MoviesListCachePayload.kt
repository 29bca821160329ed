/*
 * Holds one profile's cached movie list and genres, with the savedAt time that CacheSnapshot
 * declares.
 */
package com.branodor.features.movies.data.local

import com.branodor.core.network.cache.CacheSnapshot
import com.branodor.features.movies.data.model.MovieGenreModel
import com.branodor.features.movies.data.model.MovieModel

data class MoviesListCachePayload(
    override val savedAt: Long,
    val perfilId: String,
    val movies: List<MovieModel>,
    val genres: List<MovieGenreModel>
) : CacheSnapshot
