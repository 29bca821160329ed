/*
 * Renders a song row, a channel chip and the library route, each through a composable invoke
 * operator that uses dependencies held in constructor fields. The two list renderers take a
 * LazyItemScope and an index into their own items list. The route renderer takes an animated scope
 * and a back stack entry. Callback objects are created inside remember and keyed on what they
 * capture, so recomposition reuses them until one of those inputs changes.
 */
package app.artist

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.main.AppViewModel
import app.navigation.RouteNavigator
import app.player.ui2.ChannelChip
import app.player.ui2.SetFlagAction
import app.player2.NowPlayingState
import app.player2.PlayerViewModel
import app.profile.ActionHolder
import app.radio.list.MultiLambda
import app.radio.viewmodel.NavControllerAction
import radio.viewmodel.RadioViewModel
import app.series.detail.DispatchLambda
import app.songs.SongItem
import app.ui.ActionLambda
import com.branodor.app.biblioteca.BibliotecaScreen
import com.branodor.features.music.data.model.SongModel

internal class ComposableContent(
    private val items: List<SongModel>,
    private val query: PlayerViewModel,
    private val state: MutableState<ArtistDetailState>,
    private val onAction: ActionHolder,
    private val onSelect: app.artist.ArtistViewModel,
    private val selection: MutableState<NowPlayingState>,
    private val callback: MutableState<SongModel?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items; an index out of range throws.
        val song = items[index]
        // A row counts as playing only when its id matches the current song and playback is
        // active, so a paused current song gets false. The displayed number is one-based, so index
        // 0 shows as 1.
        SongItem(
            song = song,
            isCurrentlyPlaying = (selection.value.currentSong?.id == song.id && selection.value.isPlaying),
            index = (index + 1),
            onClick = remember(query, song, state) { ShuffleAction(query, song, state, 0) },
            downloadInfo = state.value.downloads.get(song.id),
            onDownload = remember(onAction, onSelect, song) { DispatchLambda(onAction, onSelect, song, 3) },
            onAddToPlaylist = {
                callback.value = song
            },
            isFavorite = song.esFavorito,
            onFavorite = fun(): Unit {
                // Favorite toggling goes through the view model, while the displayed flag is read
                // from song.esFavorito.
                onSelect.toggleFavorite(song)
            }
        )
    }
}

internal class ChannelChipContent(
    private val items: List<Pair<String, String>>,
    private val selectedKey: String?,
    private val focusRequester: FocusRequester?,
    private val allItems: List<Pair<String, String>>,
    private val onDismiss: () -> Unit,
    private val onSelectKey: (String) -> Unit,
    private val onConfirm: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val key = item.first
        val label = item.second
        // El chip seleccionado recibe el foco; si ninguno lo est\u00e1, lo recibe el primero.
        val focus = if (key == selectedKey || (index == 0 && !allItems.any { it.first == selectedKey })) {
            focusRequester
        } else {
            null
        }
        ChannelChip(
            label,
            key == selectedKey,
            remember(onDismiss, onSelectKey, onConfirm, key) { SetFlagAction(onDismiss, onSelectKey, onConfirm, key) },
            focus
        )
    }
}

internal class BibliotecaRouteContent(
    private val navController: NavHostController,
    private val radioViewModel: RadioViewModel,
    private val context: Context,
    private val routeArgument: String,
    private val extraArgument: String,
    private val appViewModel: AppViewModel,
    private val playerViewModel: PlayerViewModel,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        BibliotecaScreen(
            remember(navController) { NavControllerAction(navController, 0) },
            remember(radioViewModel, context, routeArgument, extraArgument) {
                // Both argument strings are keys, so a different value creates a new MultiLambda
                // instead of reusing one that captured the old strings.
                MultiLambda(radioViewModel, context, routeArgument, extraArgument, 15)
            },
            remember(appViewModel) { ActionLambda(3, appViewModel) },
            remember(navController) { RouteNavigator(navController, 17) },
            remember(navController) { RouteNavigator(navController, 18) },
            remember(navController) { RouteNavigator(navController, 19) },
            playerViewModel
        )
    }
}
