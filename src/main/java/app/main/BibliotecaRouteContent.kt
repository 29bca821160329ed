package app.main

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.RouteNavigator
import app.player2.PlayerViewModel
import com.branodor.app.biblioteca.BibliotecaScreen
import com.branodor.app.biblioteca.BibliotecaViewModel
import com.branodor.features.live_tv.data.model.ChannelModel
import com.branodor.features.player.data.model.PlayerConfig
import com.branodor.features.player.data.model.PlayerType
import com.branodor.features.player.ui.mobile.PlayerActivity
import radio.viewmodel.RadioViewModel

/**
 * The phone's "biblioteca" route (AppNavGraph's ComposableContent, with its arguments in AppNavGraph's order), split
 * out of the grab-bag app/artist/ComposableContent.kt (out of the build), where it is BibliotecaRouteContent with the
 * types of its second and sixth arguments swapped. Its handlers are written here from the ones it names there:
 * back pops (NavControllerAction 0), a channel plays as MultiLambda 15 plays it, a station plays through the radio
 * view model (as RadioSelectionHandler), a series, movie or artist opens its route (RouteNavigator 17, 18, 19) with
 * the item's id. The library's view model is the route's Hilt one.
 * Navigation handlers are remembered on navController alone.
 */
internal class BibliotecaRouteContent(
    private val navController: NavHostController,
    private val appViewModel: AppViewModel,
    private val context: Context,
    private val routeArgument: String,
    private val extraArgument: String,
    private val radioViewModel: RadioViewModel,
    private val playerViewModel: PlayerViewModel,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val model: BibliotecaViewModel = hiltViewModel()
        val serie = remember(navController) { RouteNavigator(navController, 17) }
        val pelicula = remember(navController) { RouteNavigator(navController, 18) }
        val artista = remember(navController) { RouteNavigator(navController, 19) }
        BibliotecaScreen(
            { navController.popBackStack() },
            { item -> model.state.value.canales.firstOrNull { it.id == item.id }?.let { playCanal(it) } },
            { item -> radioViewModel.playStation(item.id) },
            { serie(it.id) },
            { pelicula(it.id) },
            { artista(it.artistaId) },
            playerViewModel,
            model = model
        )
    }

    /** MultiLambda 15: the channel plays for the profile (routeArgument its id, extraArgument its name). */
    private fun playCanal(channel: ChannelModel) = playLiveChannel(context, appViewModel, channel, routeArgument, extraArgument)
}

/**
 * Plays a live channel as MultiLambda 15 does: a channel without a stream is Premium (posted to the premium events as
 * "tv"); another opens the live player for the profile. The library's channel tiles and the search's channels use it.
 */
internal fun playLiveChannel(context: Context, appViewModel: AppViewModel, channel: ChannelModel, perfilId: String, perfilNombre: String) {
    if (channel.streamUrl.isBlank()) {
        appViewModel.premiumEvents.events.post("tv")
    } else {
        val config = PlayerConfig(
            url = channel.streamUrl, perfilId = perfilId, perfilNombre = perfilNombre, tipo = PlayerType.LIVE,
            contentType = "LIVE_TV", contentId = channel.id, titulo = channel.nombre
        )
        context.startActivity(PlayerActivity.newIntent(context, config))
    }
}
