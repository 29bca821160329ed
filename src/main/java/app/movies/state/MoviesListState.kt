/*
 * An immutable snapshot of the movie list screen, copied with copy on every update; downloads is
 * keyed by movie id, so the list renderer looks each movie up by its id.
 */
package app.movies.state

import com.branodor.features.movies.data.model.MovieFilterModel
import com.branodor.features.movies.data.model.MovieGenreModel
import com.branodor.features.movies.data.model.MovieModel
import com.branodor.features.offline.data.model.DownloadModel

data class MoviesListState(
    val movies: List<MovieModel>,
    val genres: List<MovieGenreModel>,
    val filter: MovieFilterModel,
    val downloads: Map<String, DownloadModel>,
    val favoritos: List<MovieModel>,
    val isLoading: Boolean,
    val error: String?,
)
