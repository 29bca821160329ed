package app.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.radio.list.RadioListViewModel
import app.radio.list.RadioStationRenderer
import radio.viewmodel.RadioViewModel

/**
 * The phone's radio screen (AppNavGraph's radio_list, ScreenContentFunction's kind 0, which hands it the player's
 * RadioViewModel and two nulls). Its root is lost; written from its piece, ListItemRenderer's station branch (here
 * RadioStationRenderer): the route's Hilt RadioListViewModel's stations, each marked while it plays, played or
 * paused through the player, its favourite flipped through the list.
 */
@Composable
fun DestinationScreen(model: RadioViewModel, modifier: Modifier? = null, listViewModel: RadioListViewModel = hiltViewModel()) {
    val playerState = model.state.collectAsState()
    val stations = listViewModel.state.collectAsState().value.stations
    LazyColumn(
        (modifier ?: Modifier).fillMaxSize().background(Color(0xFF0A0A0F)),
        contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        items(stations.size) { index -> RadioStationRenderer(stations[index], model, playerState, listViewModel) }
    }
}
