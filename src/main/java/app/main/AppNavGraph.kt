/*
 * Builds the app's navigation graph as a function object over NavGraphBuilder: invoke registers
 * each route on the builder and gives it a composable body made from the values passed to the
 * constructor. Most routes only forward the navController and a fixed integer to NavRouteContent.
 * The home, search, radio, music and library routes call their own screens with the view models,
 * ids and state holders they need. The three MutableState holders are shared, so the home and
 * search screens read the same objects. Registration ends by passing the builder to Q_2.C, so
 * those destinations are added after the literal routes.
 */
package app.main

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Q_2
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.playback.SlideItem
import app.player2.PlayerViewModel
import app.radio.list.ListItemRenderer
import radio.viewmodel.RadioViewModel

/**
 * The route lambdas only capture these parameters, and none of them is read until invoke runs.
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
    private val sectionState: MutableState<Any?>,
    private val radioPlayerState: MutableState<Any?>,
    private val playerState: MutableState<Any?>,
    private val onResetThrottleIfNeed: Context
) : (NavGraphBuilder) -> Unit {

    override operator fun invoke(builder: NavGraphBuilder) {
        val sectionState = this.sectionState
        val radioPlayerState = this.radioPlayerState
        val playerState = this.playerState
        builder.composable("home_main") {
            // The parameter names differ from the field names: deviceId goes in as appUserId,
            // delegate as otaBaseUrl and serverMigrationListener as userPoints.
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
        // These routes differ only in the integer passed to NavRouteContent with the shared
        // navController.
        builder.composable("admin_home") { NavRouteContent(navController, 12) }
        builder.composable("admin_crear_vip") { NavRouteContent(navController, 13) }
        builder.composable("admin_dgo") { NavRouteContent(navController, 14) }
        builder.composable("revendedor") { NavRouteContent(navController, 15) }
        builder.composable("sugerencias") { NavRouteContent(navController, 16) }
        builder.composable("mis_puntos") { NavRouteContent(navController, 17) }
        builder.composable("pagar_yape") { NavRouteContent(navController, 18) }
        builder.composable("rev_sugerencias") { NavRouteContent(navController, 19) }
        builder.composable("home_search") {
            // This screen gets the same radioPlayerState and playerState holders as home_main, so
            // both screens read the same state objects.
            ListItemRenderer(
                navController,
                radioViewModel,
                radioPlayerState,
                playerState,
                6
            )
        }
        builder.composable("movies_list") { NavRouteContent(navController, 2) }
        // movieId is a path segment and resume is a query parameter, and each is configured by its
        // SlideItem; a route such as movies_detail/42?resume=true fills both.
        builder.composable(
            route = "movies_detail/{movieId}?resume={resume}",
            arguments = listOf(
                navArgument("movieId", SlideItem(17)),
                navArgument("resume", SlideItem(18))
            )
        ) { NavRouteContent(navController, 3) }
        builder.composable("series_list") { NavRouteContent(navController, 0) }
        builder.composable(
            route = "series_detail/{seriesId}?resume={resume}",
            arguments = listOf(
                navArgument("seriesId", SlideItem(13)),
                navArgument("resume", SlideItem(14))
            )
        ) { NavRouteContent(navController, 1) }
        builder.composable("radio_list") {
            ScreenContentFunction(0, radioViewModel)
        }
        builder.composable("music_browse") {
            ListItemComposable(
                currentUserId,
                deviceId,
                viewModel,
                2
            )
        }
        // artistId is the only argument here, and its configuration comes from CallbackDispatcher
        // rather than from SlideItem as in the movie and series routes.
        builder.composable(
            route = "music_artist/{artistId}",
            arguments = listOf(navArgument("artistId", CallbackDispatcher(12)))
        ) {
            artistRoute(
                navController = navController,
                viewModel = viewModel,
                showSearchForResult = 1
            )
        }
        builder.composable(
            route = "music_playlist/{playlistId}",
            arguments = listOf(navArgument("playlistId", CallbackDispatcher(13)))
        ) {
            playlistRoute(
                navController,
                currentUserId,
                deviceId,
                viewModel,
                1
            )
        }
        // This is the only route that receives the onResetThrottleIfNeed context together with all
        // three view models.
        builder.composable("biblioteca") {
            ComposableContent(
                navController,
                stateViewModel,
                onResetThrottleIfNeed,
                currentUserId,
                deviceId,
                radioViewModel,
                viewModel
            )
        }
        Q_2.C(
            builder,
            navController,
            null,
            MultiLambda(
                viewModel, onResetThrottleIfNeed, currentUserId, deviceId, 14
            )
        )
    }
}
