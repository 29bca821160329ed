/*
 * Shows at most one now-playing bar, either the radio card or the song bar, above a section bar,
 * all in one Column. It reads both holders' values during composition, so the content recomposes
 * when either one changes. Each bar's callbacks are remembered per view model, so recompositions
 * reuse the same action objects. The section bar is told which section matches the current route
 * and gets a callback that navigates to a section key.
 */
package app.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.livetv.ui.NowPlayingCard
import app.player2.NowPlayingState
import app.player2.PlayerViewModel
import app.sections.AppSection
import radio.viewmodel.RadioPlayerState
import radio.viewmodel.RadioViewModel

@Composable
fun nowPlayingContent(
    currentRoute: String?,
    mradioViewModel: RadioViewModel,
    viewModel: PlayerViewModel,
    navController: NavHostController,
    radioPlayerState: MutableState<RadioPlayerState>,
    playerState: MutableState<NowPlayingState>,
    sectionState: MutableState<Any?>,
    secondaryState: MutableState<Any?>
) {
    Column {
        val radioState = radioPlayerState.value
        val station = radioState.currentStation
        val nowState = playerState.value
        val song = nowState.currentSong

        // Radio takes priority: when radio and a song both play, only the radio bar shows. It is
        // skipped on the radio_list route. A paused station keeps its card; only its stop removes it.
        if (station != null && currentRoute != "radio_list") {
            // The first action becomes the card's click handler; the second and third are passed
            // to NowPlayingCard as its own actions.
            val firstAction = remember(mradioViewModel) { RadioStationAction(mradioViewModel, 0) }
            val secondAction = remember(mradioViewModel) { RadioStationAction(mradioViewModel, 1) }
            val thirdAction = remember(mradioViewModel) { RadioStationAction(mradioViewModel, 2) }
            NowPlayingCard(
                station,
                radioState.isPlaying,
                secondAction,
                thirdAction,
                Modifier.clickable(onClick = firstAction)
            )
        } else if (nowState.isPlaying && song != null && currentRoute != "music_browse") {
            // The song bar's fourth action skips to the next song. It is skipped on the music_browse
            // route.
            val firstAction = remember(viewModel) { ServiceAction(viewModel, 0) }
            val secondAction = remember(viewModel) { ServiceAction(viewModel, 1) }
            val thirdAction = remember(viewModel) { ServiceAction(viewModel, 2) }
            val fourthAction = remember(viewModel) { ServiceAction(viewModel, 3) }
            // Unlike the radio card, this bar needs isPlaying, so a paused song shows no bar.
            NowPlayingBar(
                song.titulo,
                song.artista,
                song.coverUrl,
                firstAction,
                secondAction,
                thirdAction,
                fourthAction,
                null
            )
        }

        // This is null when the route is null or when no AppSection's clave equals it exactly, and
        // SectionBar then receives null.
        val activeSection = currentRoute?.let { route ->
            AppSection.all.firstOrNull { it.clave == route }
        }

        // The callback is keyed only on navController, so the captured state holders are replaced
        // only when the controller changes.
        val onSectionSelected = remember(navController) {
            NavigateToSectionFunction(navController, sectionState, secondaryState)
        }
        SectionBar(
            activeSection?.clave,
            onSectionSelected,
            null
        )
    }
}
