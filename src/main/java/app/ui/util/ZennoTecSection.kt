package app.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.common.MusicLibraryScreen
import app.main.artistRoute
import app.main.playlistRoute
import app.player2.PlayerViewModel
import app.premium.CallbackDispatcher

/**
 * The music section (music_browse; ListItemComposable's kind 2 calls it with the user's and the device's ids, the music
 * player and no modifier): lost, written from its call and from MultiLambda's case 7, the music section's own graph
 * (the same routes over the same values): the hub (MusicLibraryScreen) opens an artist on this graph's music_artist
 * (artistRoute, kind 0) and a playlist on its music_playlist (playlistRoute, with the ids, kind 0).
 */
@Composable
fun AppUiUtils.zennoTecSection(userId: String, deviceId: String, playerViewModel: PlayerViewModel, modifier: Modifier?) {
    val controller = rememberNavController()
    NavHost(controller, "music_browse", modifier ?: Modifier) {
        composable("music_browse") {
            MusicLibraryScreen({ controller.navigate("music_artist/$it") }, { controller.navigate("music_playlist/$it") })
        }
        composable("music_artist/{artistId}", listOf(navArgument("artistId") { CallbackDispatcher(12)(this) })) {
            artistRoute(controller, playerViewModel, 0)
        }
        composable("music_playlist/{playlistId}", listOf(navArgument("playlistId") { CallbackDispatcher(13)(this) })) {
            playlistRoute(controller, userId, deviceId, playerViewModel, 0)
        }
    }
}
