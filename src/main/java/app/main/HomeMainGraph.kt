/*
 * Registers the home graph's routes on a NavGraphBuilder and plays downloaded videos from their
 * files. HomeMainGraph is a function object: invoking it adds home_main, the admin, reseller,
 * rewards and payment routes, the music, library, movie and series routes and the offline
 * downloads hub with its movie, series and music screens. Each route is built from the controller,
 * view models, ids and shared state given to the constructor. Most simple routes hand
 * NavRouteContent the integer that picks its screen, and the downloaded movies and series screens
 * pass their items to playDownload.
 */
package app.main

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.compose2.DownloadsScreen
import app.compose2.MediaTypeNavigation
import app.library.OfflineMusicScreen
import offline.downloads.OfflineMoviesScreen
import app.nav.RouteAction
import app.playback.SlideItem
import com.branodor.features.player.ui.mobile.PlayerActivity
import com.branodor.features.offline.data.model.DownloadModel
import com.branodor.features.player.data.model.PlayerConfig
import app.premium.CallbackDispatcher
import app.player2.PlayerViewModel
import app.ui.util.AppUiUtils
import app.ui.util.zennoTecSection
import radio.viewmodel.RadioViewModel

/**
 * AppNavGraph's routes (it is out of the build: the contents it names for some of them are) over the contents in the
 * build: home_main (RewardsScreenContent, the content AppNavGraph calls radioFragment) and the other routes registered below,
 * with the downloads hub (offline_downloads, which NavigationAction's kind 28 opens) and its movies, series and music downloads, whose
 * routes AppNavGraph doesn't hold. HomeScaffoldContent hands it the same arguments.
 */
@Suppress("UNCHECKED_CAST")
internal class HomeMainGraph(
    private val navController: NavHostController,
    private val radioViewModel: RadioViewModel,
    private val currentUserId: String,
    private val deviceId: String,
    private val viewModel: PlayerViewModel,
    private val stateViewModel: AppViewModel,
    private val delegate: String,
    private val serverMigrationListener: Int,
    private val sectionState: MutableState<Int>,
    private val radioPlayerState: MutableState<String>,
    private val playerState: MutableState<Boolean>,
    private val onResetThrottleIfNeed: Context
) : (NavGraphBuilder) -> Unit {

    override operator fun invoke(builder: NavGraphBuilder) {
        // The three MutableState holders are handed by reference to home_main's content, so that
        // content and whoever built this graph read and write the same state objects.
        val sectionState = this.sectionState
        val radioPlayerState = this.radioPlayerState
        val playerState = this.playerState
        // The content object is cast to the composable lambda type that composable expects; the
        // class's UNCHECKED_CAST suppression covers this cast.
        builder.composable("home_main", content = RewardsScreenContent(
            navController, stateViewModel, deviceId, delegate, radioViewModel, serverMigrationListener,
            sectionState, radioPlayerState, playerState
        ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        // The integer is NavRouteContent's case: 12 shows VipOptionsScreen, 13 CrearVipScreen, 14
        // DgoAccountsScreen, 15 ResellerScreen, 16 FeedbackScreen, 17 RewardsScreen, 18
        // PaymentScreen and 19 SugerenciasScreen. NavRouteContent's when has no else, so an
        // integer without a case renders nothing.
        builder.composable("admin_home") { NavRouteContent(navController, 12) }
        builder.composable("admin_crear_vip") { NavRouteContent(navController, 13) }
        builder.composable("admin_dgo") { NavRouteContent(navController, 14) }
        builder.composable("revendedor") { NavRouteContent(navController, 15) }
        builder.composable("sugerencias") { NavRouteContent(navController, 16) }
        builder.composable("mis_puntos") { NavRouteContent(navController, 17) }
        // The lambda ignores the back stack entry, and case 1 passes only a Hilt view model scoped
        // to this destination.
        builder.composable(route = "series_detail/{seriesId}?resume={resume}", arguments = listOf(navArgument("seriesId", SlideItem(13)), navArgument("resume", SlideItem(14)))) { NavRouteContent(navController, 1) }
        builder.composable("pagar_yape") { NavRouteContent(navController, 18) }
        builder.composable("rev_sugerencias") { NavRouteContent(navController, 19) }
        builder.composable("home_search") { app.radio.list.RouteRenderer(navController, radioViewModel, radioPlayerState, playerState) }
        builder.composable("music_browse") { AppUiUtils.zennoTecSection(currentUserId, deviceId, viewModel, null) }
        builder.composable(route = "music_artist/{artistId}", arguments = listOf(navArgument("artistId") { CallbackDispatcher(12)(this) })) { artistRoute(navController = navController, viewModel = viewModel, showSearchForResult = 1) }
        // The final 1 is playlistRoute's kind, which its shown code never reads.
        builder.composable(route = "music_playlist/{playlistId}", arguments = listOf(navArgument("playlistId") { CallbackDispatcher(13)(this) })) { playlistRoute(navController, currentUserId, deviceId, viewModel, 1) }
        // Arguments go in constructor order: the Context, then currentUserId and deviceId as
        // routeArgument and extraArgument. These become the perfilId and perfilNombre of a live
        // channel's PlayerConfig. A new instance is built on each composition, but its navigators
        // are remembered on navController.
        builder.composable("biblioteca") { BibliotecaRouteContent(navController, stateViewModel, onResetThrottleIfNeed, currentUserId, deviceId, radioViewModel, viewModel)(this, it) }
        // This is case 2, which in turn gives MoviesScreen a RouteNavigator of kind 1; series_list
        // below is case 0.
        builder.composable("movies_list") { NavRouteContent(navController, 2) }
        builder.composable("series_list") { NavRouteContent(navController, 0) }
        builder.composable(route = "movies_detail/{movieId}?resume={resume}", arguments = listOf(navArgument("movieId", SlideItem(17)), navArgument("resume", SlideItem(18)))) { NavRouteContent(navController, 3) }
        builder.composable("radio_list") { app.ui.screen.DestinationScreen(radioViewModel) }
        builder.composable("offline_downloads") {
            MediaTypeNavigation(RouteAction(navController, 11), RouteAction(navController, 12), RouteAction(navController, 13), onTopBarAction = { navController.popBackStack() })
        }
        builder.composable("offline_peliculas") {
            // currentUserId and deviceId fill playDownload's perfilId and perfilNombre slots, the
            // same pairing the biblioteca route uses.
            OfflineMoviesScreen({ navController.popBackStack() }, { playDownload(onResetThrottleIfNeed, it, currentUserId, deviceId) })
        }
        builder.composable("offline_musica") { OfflineMusicScreen({ navController.popBackStack() }) }
        builder.composable("offline_series") {
            DownloadsScreen({ navController.popBackStack() }, { playDownload(onResetThrottleIfNeed, it, currentUserId, deviceId) })
        }
    }
}

/**
 * Plays a downloaded video from its file for the profile, as MultiLambda's kind 14 hands a download that is not a song
 * to V_2.I (lost): the downloaded movies and the series downloads' episodes use it.
 */
internal fun playDownload(context: Context, download: DownloadModel, perfilId: String, perfilNombre: String) {
    // A download without a localPath plays nothing: the function returns before any config or
    // activity is built.
    val localPath = download.localPath ?: return
    val config = PlayerConfig(
        url = "file://$localPath", perfilId = perfilId, perfilNombre = perfilNombre, contentType = download.contentType,
        contentId = download.contentId, titulo = download.title
    )
    // The activity starts from the caller's context; in the graph that is the Context held as
    // onResetThrottleIfNeed.
    context.startActivity(PlayerActivity.newIntent(context, config))
}
