/*
 * Shows the movie downloads from the view model's split state, in the order active, completed,
 * then failed, or an empty message. View model events appear as snackbars, and a row's play goes
 * through the view model's authorization before onPlay runs.
 */
package offline.downloads

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.branodor.features.offline.data.model.DownloadModel
import java.io.File

/**
 * The downloaded movies (the downloads hub's Películas, route offline_peliculas). Its screen is lost: written like the
 * series downloads', a DownloadRow (ContentLambda2's kind 3) a movie download, the running ones first, then the finished
 * ones, which play from their file, then the failed ones.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OfflineMoviesScreen(onBack: () -> Unit, onPlay: (DownloadModel) -> Unit, viewModel: OfflineViewModel = hiltViewModel()) {
    // Reading .value recomposes the screen on each new state; before the first emission it holds
    // the view model's three empty lists.
    val state = viewModel.uiState.collectAsState().value
    // remember keeps one host across recompositions, so a snackbar that is showing survives them.
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on the view model, the collector starts once; showSnackbar suspends, so messages show
    // one after another.
    LaunchedEffect(viewModel) { viewModel.eventFlow.collect { snackbarHostState.showSnackbar(it) } }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Pel\u00edculas descargadas") },
                navigationIcon = { IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Volver") } },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        val movies = state.activeItems + state.completedItems + state.failedItems
        // True only when all three lists are empty, which includes the initial state.
        if (movies.isEmpty()) {
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) { Text("No hay pel\u00edculas descargadas") }
        } else {
            LazyColumn(Modifier.padding(padding), contentPadding = PaddingValues(vertical = 8.dp)) {
                // Keying by download id lets a row keep its state when a download moves from
                // active to completed.
                items(movies, key = { it.id }) { movie ->
                    // The poster DownloadWorker saved beside the file stands in for the poster's address.
                    val poster = movie.localPath?.let { File(File(it).parentFile, "poster.jpg") }?.takeIf { it.exists() }
                    // Every row gets a play callback, but DownloadRow shows the button only for
                    // completed downloads.
                    DownloadRow(movie, { viewModel.deleteDownload(movie.id) }, { viewModel.cancelDownload(movie.id) }, { viewModel.play(movie, onPlay) }, poster)
                }
            }
        }
    }
}
