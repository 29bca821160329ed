package app.series.detail

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.series.ui.SeriesDetailFragment
import com.branodor.features.series.data.model.SeriesDetailModel
import com.branodor.features.series.data.model.SeriesModel
import kotlinx.coroutines.launch

/**
 * The series detail's overview item (SeriesDetailItems; [kind] 0 is the one call): the synopsis, then Reproducir
 * (the lowest season's lowest episode from the start: ActionLambda 0), Continuar on the continue episode at its
 * second (ActionLambda 1) and the favourite toggle (updateSeriesFavorite). Written from its call and those pieces;
 * their launchEpisodePlayerDefault (AppScreensKt, lost) is SeriesDetailFragment.playEpisode, the same call's builder.
 */
class SeriesOverviewContent(
    private val detail: SeriesDetailModel,
    private val context: Context,
    private val series: SeriesModel,
    private val viewModel: SeriesDetailViewModel,
    private val state: State<SeriesDetailState>,
    private val kind: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    // The list calls this class as its item lambda: the overview below, run with the item's composer.
    private val overview: @Composable LazyItemScope.() -> Unit = { Overview() }

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (overview as ComposableLambda).invoke(scope, composer, changed)
    }

    @Composable
    private fun Overview() {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            series.sinopsis?.let { Text(it, color = Color(0xFFD0D0DC), fontSize = 14.sp) }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = {
                    val first = detail.temporadas.minByOrNull { it.numero }?.episodios?.minByOrNull { it.episodioNumero }
                    if (first != null) play(first.temporadaNumero, first.episodioNumero, 0L)
                }) { Text("Reproducir") }
                val resume = state.value.continueEpisode
                if (resume != null) {
                    OutlinedButton(onClick = { play(resume.temporadaNumero, resume.episodioNumero, resume.segundo * 1000L) }) {
                        Text("Continuar T${resume.temporadaNumero}E${resume.episodioNumero}")
                    }
                }
                OutlinedButton(onClick = { viewModel.viewModelScope.launch { viewModel.updateSeriesFavorite() } }) {
                    Text(if (state.value.isFavorite) "Quitar" else "Favorito")
                }
            }
        }
    }

    private fun play(season: Int, episode: Int, startMs: Long) = SeriesDetailFragment.playEpisode(
        context, series.id, season, episode, series.titulo, series.posterUrl, startMs, viewModel.getToken(), viewModel.getProfileName()
    )
}
