package app.series.download

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.offline.ui.SeriesCard
import kotlinx.coroutines.launch

// The phone's series list (series_list, AppNavGraph's NavRouteContent 0). The screen is lost; written from what is
// left of it over SeriesListViewModel's filterFlow: the spinner while loading, the error, or the grid. A cell is
// ListItemRenderer's renderSeries (app/radio/list, out: an R8 merge), the first commit's SeriesCard: a tap hands the
// series' id on (RadioActionLambda 4), its download button queues every episode (RadioActionLambda 5: EnqueueEpisodesJob,
// unless the series is already being queued).

@Composable
fun SeriesListScreen(onSeriesClick: (Any?) -> Unit, viewModel: SeriesListViewModel = hiltViewModel()) {
    val state = viewModel.filterFlow.collectAsState().value
    when {
        state.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        state.error != null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(state.error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
        }
        else -> LazyVerticalGrid(
            GridCells.Fixed(3), Modifier.fillMaxSize().background(Color(0xFF1A1A2E)), contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(state.series, key = { it.id }) { series ->
                SeriesCard(series, { onSeriesClick(series.id) }, {
                    if (series.id !in viewModel.filterFlow.value.downloadingIds) {
                        viewModel.viewModelScope.launch { EnqueueEpisodesJob(viewModel, series).run() }
                    }
                })
            }
        }
    }
}
