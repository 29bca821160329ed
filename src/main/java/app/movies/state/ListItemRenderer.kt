/*
 * Draws one row of a lazy list, choosing by kind among a movie card, a playlist song row, a
 * downloaded-item card with a divider, or an account card. Each constructor stores its arguments
 * in untyped fields, and invoke casts them back to the types that branch expects. If a field holds
 * the wrong type for the kind, the call throws ClassCastException. Every callback handed to a card
 * is wrapped in remember, so it is rebuilt only when its keys change.
 */
package app.movies.state

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import app.ui.components.contentCard
import app.ui.components.movieCard
import app.ui.components.songRow
import app.radio.list.RadioActionLambda
import app.series.detail.DispatchLambda
import app.artist.ArtistLambda
import app.playlist.addto.PlaylistAddLambda
import app.playlist.addto.PlaylistDetailState
import app.playlist.addto.PlaylistDetailViewModel
import app.player2.NowPlayingState
import app.player2.PlayerViewModel
import app.library.MusicState
import app.library.RegisterUiState
import app.password.PasswordViewModel
import app.password.SetAccountStateAction
import app.password.AccountCard
import app.compose.ActionHolder
import com.branodor.features.auth.data.model.RevendedorCuenta
import com.branodor.features.movies.data.model.MovieModel
import com.branodor.features.music.data.model.SongModel
import com.branodor.features.offline.data.model.DownloadModel

// Renders one row of a lazy list; [kind] selects the item type and how the captured values are used.
class ListItemRenderer : @Composable (Any?, Int) -> Unit {
    /**
     * Selects the branch in invoke: 0 is movies, 1 is playlist songs, 2 is downloads, and any
     * other value is accounts.
     */
    val kind: Int
    val items: List<*>
    /**
     * These four fields hold different objects for each kind, so the same field is cast to
     * unrelated types in different branches of invoke.
     */
    val stateHolder: Any?
    val dependency: Any?
    val callbacks: Any?
    val actions: Any?

    constructor(
        items: List<*>,
        dependency: ViewModel,
        stateHolder: MutableState<*>,
        callbacks: Any?,
        actions: MutableState<*>,
        kind: Int,
    ) {
        // The general constructor leaves kind to the caller; kinds 1 and 3 can only be built this
        // way. For those kinds, dependency is the PlayerViewModel or PasswordViewModel, and the
        // MutableState arguments feed the song or account branch.
        this.kind = kind
        this.items = items
        this.stateHolder = stateHolder
        this.dependency = dependency
        this.callbacks = callbacks
        this.actions = actions
    }

    /**
     * This constructor fixes kind to 0. The movie branch reads dependency as the movie callback,
     * callbacks as the ActionHolder, actions as the MoviesViewModel and stateHolder as
     * MutableState of MoviesListState.
     */
    constructor(
        items: List<*>,
        dependency: (Any?) -> Any?,
        callbacks: ActionHolder,
        actions: MoviesViewModel,
        stateHolder: MutableState<*>,
    ) {
        this.kind = 0
        this.items = items
        this.stateHolder = stateHolder
        this.dependency = dependency
        this.callbacks = callbacks
        this.actions = actions
    }

    /**
     * This constructor fixes kind to 2. The download branch reads callbacks as the MusicState,
     * actions as the no-argument callback, and dependency and stateHolder as the two
     * single-argument callbacks.
     */
    constructor(
        items: List<*>,
        callbacks: MusicState,
        actions: () -> Unit,
        dependency: (Any?) -> Any?,
        stateHolder: (Any?) -> Any?,
    ) {
        this.kind = 2
        this.items = items
        this.stateHolder = stateHolder
        this.dependency = dependency
        this.callbacks = callbacks
        this.actions = actions
    }

    @Composable
    override fun invoke(scope: Any?, index: Int) {
        when (this.kind) {
            0 -> {
                // items is List<*>, so the element at index is cast to the model this kind
                // renders.
                val movie = this.items[index] as MovieModel
                val onMovie = this.dependency as (Any?) -> Any?
                val holder = this.callbacks as ActionHolder
                val viewModel = this.actions as MoviesViewModel
                // The download passed to the card is looked up by movie id in the downloads map of
                // the current list state; it is null when that movie has no entry.
                movieCard(
                    movie,
                    remember(onMovie, movie) {
                        RadioActionLambda(
                            6,
                            onMovie,
                            movie
                        )
                    },
                    (this.stateHolder as MutableState<MoviesListState>).value.downloads[movie.id],
                    remember(holder, viewModel, movie) {
                        DispatchLambda(
                            holder,
                            viewModel,
                            movie,
                            2
                        )
                    },
                    null
                )
            }
            1 -> {
                val song = this.items[index] as SongModel
                val nowPlaying = this.actions as State<NowPlayingState>
                // The row is marked as playing only when both conditions hold. For example, if the
                // current song matches but isPlaying is false, the result is false, and a paused
                // track is not highlighted.
                val isCurrentPlaying = nowPlaying.value.currentSong?.id == song.id && nowPlaying.value.isPlaying
                // Positions shown to the user start at 1, so index 0 is displayed as 1.
                val position = index + 1
                val playerViewModel = this.dependency as PlayerViewModel
                val detailState = this.stateHolder as MutableState<PlaylistDetailState>
                val detailViewModel = this.callbacks as PlaylistDetailViewModel
                songRow(
                    song, isCurrentPlaying, position, remember(playerViewModel, song, detailState) {
                        ArtistLambda(
                            playerViewModel,
                            song,
                            detailState,
                            1
                        )
                    }, detailState.value.downloads[song.id], remember(detailViewModel, song) {
                        // The three remembered PlaylistAddLambda instances differ only in their
                        // last argument. Each is keyed on the view model and the song, so
                        // recomposing the same row reuses them.
                        PlaylistAddLambda(
                            detailViewModel,
                            song,
                            0
                        )
                    }, null, remember(detailViewModel, song) {
                        PlaylistAddLambda(
                            detailViewModel,
                            song,
                            1
                        )
                    }, song.esFavorito, remember(detailViewModel, song) {
                        PlaylistAddLambda(
                            detailViewModel,
                            song,
                            2
                        )
                    }, null
                )
            }
            2 -> {
                val download = this.items[index] as DownloadModel
                val contentId = download.contentId
                val musicState = (this.callbacks as MusicState)
                // When there is no current song, the safe call yields null, and the comparison is
                // false for any non-null contentId.
                val isCurrent = contentId == musicState.currentSong?.contentId
                // isPlaying can only be true for the current item, so a non-current download never
                // shows as playing even while playback runs.
                val isPlaying = isCurrent && musicState.isPlaying
                val isFavorite = musicState.favorites.contains(download.contentId)
                val onAction = (this.actions as () -> Unit)
                val onSelect = (this.dependency as (Any?) -> Any?)
                val onItem = (this.stateHolder as (Any?) -> Any?)
                contentCard(
                    download, isCurrent, isPlaying, isFavorite, remember(isCurrent, onAction, onSelect, index) {
                        RegisterUiState(
                            isCurrent,
                            onAction,
                            onSelect,
                            index
                        )
                    }, remember(onItem, download) {
                        RadioActionLambda(
                            12,
                            onItem,
                            download
                        )
                    }, null
                )
                // The divider is drawn after each download card and starts 72 dp from the leading
                // edge.
                HorizontalDivider(
                    modifier = Modifier.padding(start = 72.dp)
                )
            }
            else -> {
                // This branch runs for every kind other than 0, 1 and 2.
                val account = this.items[index] as RevendedorCuenta
                val passwordViewModel = this.dependency as PasswordViewModel
                AccountCard(
                    account, remember(passwordViewModel, account) {
                        RadioActionLambda(
                            15,
                            passwordViewModel,
                            account
                        )
                    }, remember(account) {
                        // The three SetAccountStateAction callbacks each write to a different
                        // MutableState: stateHolder, callbacks and actions in turn. Each is tagged
                        // 0, 1 or 2.
                        SetAccountStateAction(
                            account,
                            (this.stateHolder as MutableState<*>),
                            0
                        )
                    }, remember(account) {
                        SetAccountStateAction(
                            account,
                            (this.callbacks as MutableState<*>),
                            1
                        )
                    }, remember(account) {
                        SetAccountStateAction(
                            account,
                            (this.actions as MutableState<*>),
                            2
                        )
                    }
                )
            }
        }
    }
}
