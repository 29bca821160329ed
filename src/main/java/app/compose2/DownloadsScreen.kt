package app.compose2

import androidx.activity.compose.BackHandler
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.branodor.features.offline.data.model.DownloadModel
import offline.series.SeriesDownloadsBody
import offline.series.SeriesDownloadsViewModel
import offline.series.observeFlowSuspend

// The series downloads screen (offline_series), split out of the grab-bag ComposeHelpers (out of the build) like
// ProfileScreen, where it stands as a companion function with an explicit composer: the selected series and season,
// the view model's messages in a snackbar, back (the system's too) leaving the season, then the series, then the
// screen; its body is SeriesDownloadsBody. Its top bar's class is lost and is a plain TopAppBar here.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DownloadsScreen(
    onBack: () -> Unit,
    onSeriesClick: (DownloadModel) -> Unit,
    modifier: Modifier? = null,
    viewModel: SeriesDownloadsViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsState()
    val selectedSeries = remember { mutableStateOf<String?>(null) }
    val selectedSeason = remember { mutableStateOf<String?>(null) }
    val snackbarHostState = remember { SnackbarHostState() }
    val leaveSelection = { if (selectedSeason.value != null) selectedSeason.value = null else selectedSeries.value = null }
    BackHandler(selectedSeries.value != null, leaveSelection)
    LaunchedEffect(viewModel) { viewModel.observeFlowSuspend(snackbarHostState) }
    // Title precedence is season name, then series name, then the fixed default text.
    val title = selectedSeason.value ?: selectedSeries.value ?: "Series descargadas"
    val navigationAction = if (selectedSeason.value != null || selectedSeries.value != null) leaveSelection else onBack
    Scaffold(
        modifier ?: Modifier,
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = { IconButton(navigationAction) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Volver") } },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        SeriesDownloadsBody(onSeriesClick, viewModel, uiState, selectedSeries, selectedSeason, padding)
    }
}
