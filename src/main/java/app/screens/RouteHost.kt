package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.home.ui.SearchBarLambdaHolder
import app.home.ui.SearchViewModel

/**
 * The phone's search screen (home_search), written from its callers: ListItemRenderer's route kind hands it the
 * result callbacks by kind of result (movie, series, artist, channel, station), as the TV's search results dispatch
 * them (HomeAdapter.dispatchItemClick: a song opens its artist); DispatchingComposableLambda calls the same screen
 * SearchScreen with the view model. The field is SearchBarLambda's icon and placeholder, its clear button shows
 * while there is a query (RewardsContentLambda kind 0); the results are SearchViewModel's, by title.
 */
@Composable
fun routeHost(
    onMovie: (String) -> Unit,
    onSeries: (String) -> Unit,
    onArtist: (String) -> Unit,
    onChannel: (String) -> Unit,
    onStation: (String) -> Unit,
    viewModel: SearchViewModel = hiltViewModel(),
) {
    val state by viewModel.queryFlow.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        OutlinedTextField(
            value = state.query,
            onValueChange = viewModel::onQueryChanged,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { SearchBarLambdaHolder.placeholderLambda.invoke(currentComposer, 0) },
            leadingIcon = { SearchBarLambdaHolder.iconLambda.invoke(currentComposer, 0) },
            trailingIcon = {
                if (state.query.isNotEmpty()) {
                    IconButton({ viewModel.onQueryChanged("") }) { SearchBarLambdaHolder.clearLambda.invoke(currentComposer, 0) }
                }
            },
            singleLine = true,
        )
        if (state.isLoading) CircularProgressIndicator(Modifier.padding(16.dp))
        state.error?.let { Text(it, Modifier.padding(16.dp)) }
        LazyColumn {
            items(state.results) { item ->
                Text(
                    item.titulo,
                    Modifier.fillMaxWidth().clickable {
                        when (item.tipo) {
                            "pelicula" -> onMovie(item.id)
                            "serie" -> onSeries(item.id)
                            "cancion", "musica" -> item.artistaId?.let(onArtist)
                            "artista" -> onArtist(item.id)
                            "canal", "canal_branodor" -> onChannel(item.id)
                            "radio" -> onStation(item.id)
                        }
                    }.padding(vertical = 12.dp),
                )
            }
        }
    }
}
