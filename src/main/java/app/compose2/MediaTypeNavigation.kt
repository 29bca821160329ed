package app.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.cache.ui.renderNavigationScreen
import coroutines.CoroutineScopeHolder

// The downloads hub (offline_downloads), split out of the grab-bag ComposeHelpers (out of the build) like ProfileScreen;
// its body is ContentLambda2's kind 2 (N7.t_2, another R8 grab-bag, out), split out here: an entry a media type with its
// count of finished downloads (the hub's view model, CoroutineScopeHolder), each opening that type's downloads
// (NavigationAction's kinds 11 to 13). Its top bar (N7.B_2) is lost: written as the title and the action going back.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MediaTypeNavigation(
    onNavigateToPeliculas: () -> Unit,
    onNavigateToSeries: () -> Unit,
    onNavigateToMusica: () -> Unit,
    modifier: Modifier? = null,
    onTopBarAction: (() -> Unit)? = null,
    viewModel: CoroutineScopeHolder = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsState()
    Scaffold(
        modifier ?: Modifier,
        topBar = {
            TopAppBar(
                title = { Text("Descargas") },
                navigationIcon = { onTopBarAction?.let { IconButton(it) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Volver") } } },
            )
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            renderNavigationScreen(Icons.Default.Movie, "Pel\u00edculas", uiState.value.movieCount, onNavigateToPeliculas)
            renderNavigationScreen(Icons.Default.Tv, "Series", uiState.value.seriesCount, onNavigateToSeries)
            renderNavigationScreen(Icons.Default.MusicNote, "M\u00fasica", uiState.value.musicCount, onNavigateToMusica)
        }
    }
}
