package app.movies.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage

/**
 * The phone's movie detail (movies_detail/{movieId}?resume=…, NavRouteContent 3). Its root is lost; written from its
 * pieces (MoviePlayAction, split out of the grab-bags that hold its play branches) and the Hilt view model the TV's
 * MovieDetailFragment shows: while it loads a progress shows, a failed load its message; a loaded movie shows its
 * backdrop and title, its year, duration and rating, its synopsis, Reproducir (from the start), Continuar (at the
 * saved progress, past a minute and not completed) and the favourite toggle. A route opened with resume=true plays at the saved progress once it is
 * known and clears the flag (clearError), as the TV's collector does. No piece reads the premium locks.
 */
@Composable
fun MovieDetailScreen(viewModel: MovieDetailViewModel = hiltViewModel()) {
    val state = viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val movie = state.value.movie
    val progress = state.value.progreso
    LaunchedEffect(movie, progress, state.value.autoResume) {
        if (movie != null && progress != null && state.value.autoResume) {
            viewModel.clearError()
            MoviePlayAction(context, movie, viewModel, state, true)()
        }
    }
    Box(Modifier.fillMaxSize().background(Color(0xFF0A0A0F))) {
        if (movie != null) {
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                Box(Modifier.fillMaxWidth().height(220.dp).background(Color(0xFF1A1A2E))) {
                    AsyncImage(movie.backdropUrl ?: movie.bannerUrl ?: movie.posterUrl, movie.titulo, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                    Text(
                        movie.titulo, Modifier.align(Alignment.BottomStart).fillMaxWidth().background(Color(0x99000000)).padding(16.dp),
                        color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold,
                    )
                }
                Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // As MovieDetailFragment's subtitle: text duracion wins over the seconds.
                    val parts = listOfNotNull(
                        movie.anio?.takeIf { it > 0 }?.toString(),
                        movie.duracion?.takeIf { it.isNotBlank() } ?: movie.duracionSeg?.takeIf { it > 0 }?.let { "${it / 60} min" },
                        movie.puntuacion?.let { "IMDB $it" },
                    )
                    Text(parts.joinToString("  \u2022  "), color = Color(0xFFB0B0C0), fontSize = 13.sp)
                    Text(movie.sinopsis.orEmpty().ifBlank { "Sin sinopsis disponible." }, color = Color(0xFFD0D0DC), fontSize = 14.sp)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Button(onClick = MoviePlayAction(context, movie, viewModel, state, false)) { Text("Reproducir") }
                        // As BrowseRepository's load says the detail judges it: past 60 s and not completed.
                        if (progress != null && !progress.completada && progress.segundo > 60) {
                            OutlinedButton(onClick = MoviePlayAction(context, movie, viewModel, state, true)) { Text("Continuar") }
                        }
                        OutlinedButton(onClick = { viewModel.toggleFavorite() }) {
                            Text(if (state.value.isFavorite) "Quitar" else "Favorito")
                        }
                    }
                }
            }
        } else if (state.value.error != null) {
            Text(state.value.error!!, Modifier.align(Alignment.Center).padding(16.dp), color = Color.White)
        } else {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
