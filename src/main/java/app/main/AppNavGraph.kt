package app.main

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.player2.PlayerViewModel
import radio.viewmodel.RadioViewModel

/**
 * Implements the builder lambda for the navigation graph. Each composable call registers one route
 * string, and callers must navigate with exactly these strings.
 */
internal class AppNavGraph(
    private val navController: NavHostController,
    private val radioViewModel: RadioViewModel,
    private val currentUserId: String,
    private val deviceId: String,
    private val viewModel: PlayerViewModel,
    private val stateViewModel: AppViewModel,
    private val delegate: String,
    private val serverMigrationListener: Int,
    private val sectionState: MutableState<Boolean>,
    private val radioPlayerState: MutableState<String>,
    private val playerState: MutableState<Boolean>,
    private val onResetThrottleIfNeed: Context
) : (NavGraphBuilder) -> Unit {

    override operator fun invoke(builder: NavGraphBuilder) {
        val sectionState = this.sectionState
        val radioPlayerState = this.radioPlayerState
        val playerState = this.playerState
        builder.composable("home_main") {
            radioFragment(
                navController = navController,
                appViewModel = stateViewModel,
                appUserId = deviceId,
                otaBaseUrl = delegate,
                radioViewModel = radioViewModel,
                userPoints = serverMigrationListener,
                sectionState = sectionState,
                radioPlayerState = radioPlayerState,
                playerState = playerState
            )
        }
        // Not registered yet (their screens are out of the build: see build/left-out.txt): admin_home,
        // admin_crear_vip, admin_dgo, revendedor, sugerencias, mis_puntos, pagar_yape, rev_sugerencias,
        // movies_list, movies_detail/{movieId}?resume={resume}, series_list, series_detail/{seriesId}?resume={resume}
        // (NavRouteContent 12-19, 2, 3, 0, 1), home_search (ListItemRenderer 6), radio_list (ScreenContentFunction),
        // music_browse (ListItemComposable), music_artist/{artistId} (artistRoute), music_playlist/{playlistId}
        // (playlistRoute), biblioteca (ComposableContent) and the routes Q_2.C adds with MultiLambda 14.
    }
}
