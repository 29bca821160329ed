package app.common

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.movies.state.MoviesViewModel
import app.ui.components.movieCard
import com.branodor.features.movies.data.model.MovieGenreModel
import com.branodor.features.movies.data.model.MovieModel

// The phone's movies list (movies_list), split out of the grab-bag SharedUtils (out of the build), where it stands as a
// companion function with an explicit composer over P6.i_2 (MoviesViewModel; P6.b_2 is its MoviesListState): the
// genres' row with the free-only switch, then, in this order, the loading spinner, the error, the free-only empty
// message or the grid of three columns. The row (O9.l.a) and the grid's cells (M.p0_2) are lost and written here from
// that caller: a genre's chip applies it, a cell is the first commit's movieCard (its download's state, its button
// starting the movie's download), a tap hands the movie's id on. The cards' white titles sit on their poster colour.

@Composable
fun MoviesScreen(onMovieClick: (Any?) -> Unit, modifier: Modifier? = null, viewModel: MoviesViewModel = hiltViewModel()) {
    val uiState = viewModel.uiState.collectAsState()
    // freeOnly starts false; while it is on, only movies with free set are shown.
    val freeOnly = remember { mutableStateOf(false) }
    val state = uiState.value
    val movies = if (freeOnly.value) state.movies.filter { it.free } else state.movies
    Column((modifier ?: Modifier).fillMaxSize()) {
        GenreFilterRow(
            state.genres, state.filter.generoId, { viewModel.applyFilter(it) }, Modifier.fillMaxWidth().padding(vertical = 8.dp),
            freeOnly.value, { freeOnly.value = !freeOnly.value },
        )
        when {
            state.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            state.error != null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(state.error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
            }
            movies.isEmpty() && freeOnly.value -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text("No hay pel\u00edculas gratis en este g\u00e9nero todav\u00eda.", style = MaterialTheme.typography.bodyMedium)
            }
            else -> LazyVerticalGrid(
                GridCells.Fixed(3), Modifier.fillMaxSize().background(Color(0xFF1A1A2E)), contentPadding = PaddingValues(12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                items(movies, key = { it.id }) { movie ->
                    movieCard(movie, { onMovieClick(movie.id) }, state.downloads[movie.id], { viewModel.startMovieDownload(movie) })
                }
            }
        }
    }
}

@Composable
private fun GenreFilterRow(
    genres: List<MovieGenreModel>,
    selectedGenreId: String?,
    onGenreSelected: (String) -> Unit,
    modifier: Modifier,
    freeOnly: Boolean,
    onToggleFreeOnly: () -> Unit,
) {
    Row(modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        FilterChip(freeOnly, onToggleFreeOnly, { Text("Gratis") })
        genres.forEach { genre -> FilterChip(genre.id == selectedGenreId, { onGenreSelected(genre.id) }, { Text(genre.nombre) }) }
    }
}
