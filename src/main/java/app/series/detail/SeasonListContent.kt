package app.series.detail

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.compose.ActionHolder
import app.offline.ui.DownloadLambdas
import app.offline.ui.SeriesLambdas
import app.premium.PremiumLocks
import app.series.ui.SeriesDetailFragment
import com.branodor.features.series.data.model.SeriesDetailModel
import com.branodor.features.offline.data.model.DownloadModel
import com.branodor.features.offline.data.model.DownloadStatus
import com.branodor.features.series.data.model.EpisodeModel
import com.branodor.features.series.data.model.SeriesModel
import kotlinx.coroutines.launch

/**
 * The series detail's seasons item (SeriesDetailItems): SeriesDetailLambda's kind 0 split out of that grab-bag (its
 * other kinds are other screens; it stays out), with its SeasonList (lost) written from that call and the episode
 * pieces: the seasons in ascending numero as a choice (the first chosen), the chosen season's episodes by number;
 * an episode past [premiumLocks]' cut (or any, while series are locked) carries the lock mark, and a click plays it
 * from the start (ItemClickAction's last kind: launchEpisodePlayerDefault, lost, is SeriesDetailFragment.playEpisode).
 * [actionHolder] runs the season's and the episodes' downloads (SwitchLambda 27, RadioActionLambda 2: not in the build,
 * their bodies are here), whose buttons are DownloadButtonContent's: a downloaded episode, or a season all downloaded,
 * shows the mark instead.
 */
class SeasonListContent(
    private val viewModel: SeriesDetailViewModel,
    private val premiumLocks: PremiumLocks,
    private val actionHolder: ActionHolder,
    private val context: Context,
    private val detail: SeriesDetailModel,
    private val series: SeriesModel,
    private val state: State<SeriesDetailState>,
) : (LazyItemScope, Composer, Int) -> Unit {
    // The list calls this class as its item lambda: the seasons below, run with the item's composer.
    private val seasonList: @Composable LazyItemScope.() -> Unit = { SeasonList() }

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (seasonList as ComposableLambda).invoke(scope, composer, changed)
    }

    @Composable
    private fun SeasonList() {
        // Seasons are listed in ascending numero order, whatever order the model holds them in.
        val seasons = detail.temporadas.sortedBy { it.numero }
        val chosen = rememberSaveable { mutableIntStateOf(seasons.firstOrNull()?.numero ?: 0) }
        LazyRow(contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(seasons) { season ->
                FilterChip(season.numero == chosen.intValue, { chosen.intValue = season.numero }, { Text(season.titulo ?: "Temporada ${season.numero}") })
            }
        }
        val season = seasons.firstOrNull { it.numero == chosen.intValue } ?: return
        val downloaded = { episode: EpisodeModel ->
            (state.value.downloads["series-${series.id}-t${episode.temporadaNumero}-e${episode.episodioNumero}"] as DownloadModel?)?.status == DownloadStatus.COMPLETED
        }
        val download = { enqueue: suspend () -> Unit -> actionHolder.action.invoke({ viewModel.viewModelScope.launch { enqueue() } }) }
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Box(Modifier.size(32.dp).clip(CircleShape).background(Color(0xFF1A1A2E)), contentAlignment = Alignment.Center) {
                if (season.episodios.isNotEmpty() && season.episodios.all(downloaded)) SeriesLambdas.seriesFirstLambda.invoke(currentComposer, 0)
                else IconButton({ download { viewModel.enqueueSeasonDownloads(series, season) } }) { SeriesLambdas.seriesSecondLambda.invoke(currentComposer, 0) }
            }
            season.episodios.sortedBy { it.episodioNumero }.forEach { episode ->
                val locked = premiumLocks.series || premiumLocks.cuentaFree && premiumLocks.seasonLocked(season.numero, episode.episodioNumero, series.id)
                Row(
                    Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).background(Color(0xFF1A1A2E)).clickable {
                        SeriesDetailFragment.playEpisode(
                            context, series.id, episode.temporadaNumero, episode.episodioNumero, series.titulo, series.posterUrl, 0L,
                            viewModel.getToken(), viewModel.getProfileName(),
                        )
                    }.padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text("${episode.episodioNumero}", Modifier.width(28.dp), color = Color(0xFF9A9AB0), fontSize = 16.sp)
                    Column(Modifier.weight(1f)) {
                        Text(episode.titulo ?: "Episodio ${episode.episodioNumero}", color = Color.White, fontSize = 15.sp)
                        episode.duracion?.let { Text(it, color = Color(0xFF9A9AB0), fontSize = 12.sp) }
                    }
                    if (locked) Text("\ud83d\udd12", fontSize = 14.sp)
                    // DownloadLambdas' names are crossed: downloadLambda is the Descargado mark, downloadedLambda the button.
                    if (downloaded(episode)) Box(Modifier.size(32.dp)) { DownloadLambdas.downloadLambda.invoke(currentComposer, 0) }
                    else IconButton({ download { viewModel.enqueueEpisodeDownload(series, episode, season) } }, colors = IconButtonDefaults.iconButtonColors(containerColor = Color(0xFFE0E0E0))) {
                        DownloadLambdas.downloadedLambda.invoke(currentComposer, 0)
                    }
                }
            }
        }
    }
}
