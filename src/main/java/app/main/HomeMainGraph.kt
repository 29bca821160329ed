package app.main

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.player2.PlayerViewModel
import radio.viewmodel.RadioViewModel

/**
 * The part of AppNavGraph (out of the build: its other routes' contents are) whose content is in the
 * build: home_main, revendedor and sugerencias. HomeScaffoldContent hands it the same arguments; the routes of AppNavGraph that are
 * not registered here are not reachable on the phone yet.
 */
internal class HomeMainGraph(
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
        builder.composable("revendedor") { NavRouteContent(navController, 15) }
        builder.composable("sugerencias") { NavRouteContent(navController, 16) }
    }
}
