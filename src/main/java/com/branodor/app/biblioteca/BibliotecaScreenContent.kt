/*
 * Renders the library screen: a progress indicator while state.isLoading, otherwise a tab row
 * above the content for state.tab. The selected tab is held in BibliotecaState, and the tab row
 * changes it only through viewModel.cambiarTab. TV channels and radio stations appear as square
 * text cards, music goes to FavoritosMusica, and series and films become poster triples. Item taps
 * are passed to the caller's callbacks.
 */
package com.branodor.app.biblioteca

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.branodor.features.live_tv.data.model.ChannelModel
import com.branodor.features.movies.data.model.MovieModel
import com.branodor.features.radio.data.model.RadioStationModel
import com.branodor.features.series.data.model.SeriesModel
import app.player2.PlayerViewModel

@Composable
internal fun BibliotecaScreenContent(
    innerPadding: PaddingValues,
    state: BibliotecaState,
    onCanalPlay: (ChannelModel) -> Unit,
    onStationPlay: (RadioStationModel) -> Unit,
    onSerieClick: (SeriesModel) -> Unit,
    onMovieClick: (MovieModel) -> Unit,
    viewModel: BibliotecaViewModel,
    musicPlayerViewModel: PlayerViewModel
) {

    // While loading, the early return means neither the tab row nor any list is composed. Only a
    // centered indicator fills the padded area.
    if (state.isLoading) {
        Box(Modifier.fillMaxSize().padding(innerPadding), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        return
    }

    Column(Modifier.fillMaxSize().padding(innerPadding)) {
        val entries = BibliotecaTab.entries
        // The selected index is the position of state.tab in the enum's entries. Tab order on
        // screen therefore follows BibliotecaTab's declaration order, and each label is the
        // entry's toString().
        val selectedIndex = entries.indexOf(state.tab)
        TabRow(selectedTabIndex = selectedIndex) {
            entries.forEachIndexed { index, tab ->
                Tab(
                    selected = index == selectedIndex,
                    onClick = { viewModel.cambiarTab(tab) },
                    text = { Text(tab.toString()) }
                )
            }
        }
        when (state.tab) {
            BibliotecaTab.TV -> {
                val canales = state.canales
                // Channels go into SquareGrid together with their count and the text for having no
                // favourite channels.
                SquareGrid(canales.size, "No tienes canales favoritos") {
                    // Keys are channel ids, and Compose lazy grids reject duplicate keys. Two
                    // channels in state.canales that share an id would throw during layout.
                    items(canales, key = { it.id }) { canal ->
                        Card(Modifier
                            .aspectRatio(1f)
                            .clickable { onCanalPlay(canal) }, shape = RoundedCornerShape(12.dp)) {
                            Column(
                                Modifier.fillMaxSize().padding(8.dp),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Each card shows the channel's toString(), centered and cut to
                                // two lines with an ellipsis so long names stay inside the square
                                // card.
                                Text(
                                    canal.toString(),
                                    maxLines = 2,
                                    overflow = TextOverflow.Ellipsis,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                }
            }
            BibliotecaTab.RADIO -> {
                val stations = state.estaciones
                // Radio stations reuse the channel card pattern, keyed by station id and labelled
                // with toString().
                SquareGrid(stations.size, "No tienes radios favoritas") {
                    items(stations, key = { it.id }) { estacion ->
                        Card(Modifier
                            .aspectRatio(1f)
                            .clickable { onStationPlay(estacion) }, shape = RoundedCornerShape(12.dp)) {
                            Column(
                                Modifier.fillMaxSize().padding(8.dp),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    estacion.toString(),
                                    maxLines = 2,
                                    overflow = TextOverflow.Ellipsis,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                }
            }
            BibliotecaTab.MUSICA -> {
                // Unlike the other tabs, music receives the whole state plus both view models
                // rather than a single list.
                FavoritosMusica(
                    state,
                    musicPlayerViewModel,
                    viewModel
                )
            }
            BibliotecaTab.SERIES -> {
                // Each series is reduced to an (id, posterUrl, titulo) triple, so one PosterGrid
                // can serve both series and films.
                val every = state.series.map { Triple(it.id, it.posterUrl, it.titulo) }
                PosterGrid(every, "No tienes series favoritas", onSerieClick)
            }

            // Films get the same triple mapping inline, with their own empty-state text and
            // onMovieClick.
            BibliotecaTab.PELICULAS -> PosterGrid(state.peliculas.map { Triple(it.id, it.posterUrl, it.titulo) }, "No tienes películas favoritas", onMovieClick)
        }
    }
}
