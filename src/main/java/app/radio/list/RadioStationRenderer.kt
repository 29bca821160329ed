package app.radio.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.branodor.features.radio.data.model.RadioStationModel
import radio.viewmodel.RadioPlayerState
import radio.viewmodel.RadioViewModel

/**
 * ListItemRenderer's station branch (its kind 0, renderRadioStation), split out for the phone's radio_list: the
 * station as a RadioStationCard, marked only while it is the player's current station and playing. Its two
 * ListItemAction are RadioActionLambda's cases (out of the build, a grab-bag): 0 plays the station through the
 * player (again on the current one pauses or resumes it), 1 flips its favourite through the list's view model
 * (the piece names that receiver RadioSelectionHandler; case 1 casts it to RadioListViewModel).
 */
@Composable
fun RadioStationRenderer(station: RadioStationModel, vm: RadioViewModel, playerState: State<RadioPlayerState>, listViewModel: RadioListViewModel) {
    val isPlaying = playerState.value.currentStation?.id == station.id && playerState.value.isPlaying
    val onPlay = remember(vm, station) { { vm.play(station) } }
    val onFavorite = remember(listViewModel, station) { { listViewModel.selectStation(station.id) } }
    RadioStationCard(station, isPlaying, onPlay, onFavorite, null)
}
