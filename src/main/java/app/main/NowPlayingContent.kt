package app.main

import android.support.v4.media.session.b_2
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.leanback.transition.h_2
import androidx.leanback.widget.V_2
import androidx.navigation.NavHostController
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
        // skipped on the radio_list route.
        if (radioState.isPlaying && station != null && currentRoute != "radio_list") {
            // Keyed on the view model, so recompositions reuse the same three action objects until
            // the view model changes.
            val firstAction = remember(mradioViewModel) { RadioStationAction(mradioViewModel, 0) }
            val secondAction = remember(mradioViewModel) { RadioStationAction(mradioViewModel, 1) }
            val thirdAction = remember(mradioViewModel) { RadioStationAction(mradioViewModel, 2) }
            h_2.e(
                station.nombre,
                null,
                station.logoUrl,
                firstAction,
                secondAction,
                thirdAction,
                null,
                null
            )
        } else if (nowState.isPlaying && song != null && currentRoute != "music_browse") {
            // The song bar fills a fourth action slot that the radio bar passes as null. It is
            // skipped on the music_browse route.
            val firstAction = remember(viewModel) { SongAction(viewModel, 0) }
            val secondAction = remember(viewModel) { SongAction(viewModel, 1) }
            val thirdAction = remember(viewModel) { SongAction(viewModel, 2) }
            val fourthAction = remember(viewModel) { SongAction(viewModel, 3) }
            h_2.e(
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

        // A null route, or one matching no section key, leaves activeSection null, so a null key
        // is passed on.
        val activeSection = currentRoute?.let { route ->
            AppSection.all.firstOrNull { V_2.L(it.key) == route }
        }

        // Keyed only on navController: sectionState and secondaryState are captured when it is
        // first created and are not refreshed if other state objects arrive.
        val onSectionSelected = remember(navController) {
            NavigateToSectionFunction(navController, sectionState, secondaryState)
        }
        b_2.a(
            activeSection?.key,
            onSectionSelected,
            null
        )
    }
}
