package offline.series

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.cache.ui.SectionTitle
import com.branodor.features.offline.data.model.DownloadModel
import kotlinx.coroutines.launch

/**
 * The series downloads screen's body (ComposeHelpers.DownloadsScreen hands it the scaffold's padding), split out of
 * the grab-bag app/series/detail/ContentLambda2.kt (out of the build), its kind 4: series, then a series' seasons,
 * then a season's episodes. The grab-bag calls a delete and a deleteAll that the view model has in other forms: an
 * episode goes through ItemActionCallback (deleteDownload), a season through retrySeason and a series through
 * retryAllSuspend; a tapped episode passes guardedAction's access check before [onEpisodeClick], as
 * DispatchLambda's kind 7 launches it.
 */
@Composable
fun SeriesDownloadsBody(
    onEpisodeClick: (DownloadModel) -> Unit,
    viewModel: SeriesDownloadsViewModel,
    uiState: State<OfflineSeriesState>,
    selectedSeries: MutableState<String?>,
    selectedSeason: MutableState<String?>,
    paddingValues: PaddingValues,
) {
    // The checks run from deepest to shallowest, so a season left set while the series is null
    // falls through to the top-level list.
    if (selectedSeries.value != null && selectedSeason.value != null) {
        // A missing series or season key gives an empty list instead of an exception, for
        // example after the open season's last episode is removed from the state. Titles are
        // compared as strings, so "E10" sorts before "E2".
        val episodes = uiState.value.groupedCompleted[selectedSeries.value]
            ?.get(selectedSeason.value)
            ?.sortedBy { it.title }
            ?: emptyList()
        if (episodes.isEmpty()) {
            // Every branch applies paddingValues from the caller so that content clears the
            // insets passed in.
            SectionTitle("No hay episodios", Modifier.padding(paddingValues))
        } else {
            // A single fixed column makes the grid act as a list. Episodes get 16 dp padding
            // and 8 dp gaps, unlike the 12 dp and 10 dp spacing of the two-column card grids.
            LazyVerticalGrid(
                columns = GridCells.Fixed(1),
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each row builds its own lambdas capturing that episode, so play and delete
                // act on the tapped item. The row disappears once the observed state drops the
                // deleted episode.
                items(episodes) { episode ->
                    OfflineEpisodeItem(
                        episode,
                        { viewModel.viewModelScope.launch { viewModel.guardedAction(episode, onEpisodeClick) } },
                        ItemActionCallback(viewModel, episode, 0)
                    )
                }
            }
        }
    } else if (selectedSeries.value != null) {
        val series = selectedSeries.value!!
        // A series key that is gone, for example after all its episodes were deleted, maps to
        // an empty map. That gives an empty grid with no message, unlike the other two levels.
        val seasons = (uiState.value.groupedCompleted[selectedSeries.value] ?: emptyMap())
            .entries
            .sortedBy { it.key }
        // Seasons use the same two-column layout as the series level, so both card grids look
        // the same.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Each entry is destructured into the season name and its episodes. The card shows
            // the episode count, tapping sets the season, and delete removes every episode of
            // that season.
            items(seasons) { (season, seasonEpisodes) ->
                OfflineGroupCard(
                    season,
                    seasonEpisodes.size,
                    { selectedSeason.value = season },
                    { viewModel.viewModelScope.launch { viewModel.retrySeason(series, season) } }
                )
            }
        }
    } else {
        // The empty message appears only when there are no active, completed or failed
        // downloads. If only active or failed ones exist, the grid is still drawn but has no
        // cards, because only groupedCompleted is listed.
        if (uiState.value.active.isEmpty() && uiState.value.groupedCompleted.isEmpty()
            && uiState.value.failed.isEmpty()
        ) {
            SectionTitle("No hay series descargadas", Modifier.padding(paddingValues))
        } else {
            val completed = uiState.value.groupedCompleted.entries.sortedBy { it.key }.toList()
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                contentPadding = PaddingValues(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The count sums episodes across all seasons; for example, seasons of 8 and 10
                // episodes show 18. Delete removes every season of the series.
                items(completed) { (seriesName, seasons) ->
                    OfflineGroupCard(
                        seriesName,
                        seasons.values.sumOf { it.size },
                        { selectedSeries.value = seriesName },
                        { viewModel.viewModelScope.launch { viewModel.retryAllSuspend(seriesName) } }
                    )
                }
            }
        }
    }
}
