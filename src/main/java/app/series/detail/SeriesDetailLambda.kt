/*
 * Draws one of several Compose screens from a single object that keeps a kind tag and eight
 * untyped slots. Each typed secondary constructor fixes the kind and puts its arguments into the
 * slots, and invoke casts them back to the types that kind expects, so a slot's meaning changes
 * with the kind. On every composition invoke reads viewState.value and casts it to that kind's UI
 * state class, so a state of another class throws ClassCastException. List content builders are
 * created inside remember, so they are rebuilt only when one of their keys changes. Each screen
 * checks loading first, then error, then content.
 */
package app.series.detail

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import app.account.AccountColors
import app.account.AccountUiState
import app.account.AccountViewModel
import app.account.SnackbarAction
import app.browse.BrowseUiState
import app.browse.BrowseViewModel
import app.callbacks.BackLambda
import app.catalog.CatalogUiState
import app.catalog.CatalogViewModel
import app.core.Navigator
import app.core.TopBarActions
import app.data.ContentRepository
import app.events.EventLambda
import app.lists.ListLambda
import app.player.PlayerLauncher
import app.shared.ActionLambda
import app.ui.common.MessageText
import app.ui.common.NavigationIcon
import app.ui.components.BackButton
import app.ui.helpers.SeasonList
import com.branodor.features.series.data.model.SeriesDetailModel
import com.branodor.features.series.data.model.SeriesModel

/**
 * Composable content shared by several screens; [kind] selects which one is drawn:
 * 0 the season list item of the series detail, 1 the series detail body, 2 and 3 list screens
 * with a top bar, any other value the account screen with its snackbars.
 */
@Suppress("UNCHECKED_CAST")
class SeriesDetailLambda private constructor(
    private val kind: Int,
    private val viewState: MutableState<*>,
    private val detailHolder: Any?,
    private val seriesHolder: Any?,
    private val contextHolder: Any?,
    private val actions: Any?,
    private val callbacks: Any?,
    private val navigator: Any?,
) {

    /**
     * Builds kind 0. invoke casts detailHolder to SeriesDetailModel, seriesHolder to SeriesModel,
     * contextHolder to Context, actions to the view model, callbacks to PlayerLauncher and
     * navigator to Navigator, so the delegation order must keep each argument in that slot.
     */
    constructor(
        actions: SeriesDetailViewModel,
        navigator: Navigator,
        callbacks: PlayerLauncher,
        contextHolder: Context,
        detailHolder: SeriesDetailModel,
        seriesHolder: SeriesModel,
        viewState: MutableState<*>,
    ) : this(0, viewState, detailHolder, seriesHolder, contextHolder, actions, callbacks, navigator)

    /**
     * Builds kind 2. The repository goes in detailHolder and the CatalogViewModel in seriesHolder.
     * actions is the navigation icon's click handler, and contextHolder and callbacks are the two
     * extra states given to ListLambda.
     */
    constructor(
        viewState: MutableState<*>,
        detailHolder: ContentRepository,
        navigator: Navigator,
        seriesHolder: CatalogViewModel,
        contextHolder: MutableState<*>,
        actions: () -> Unit,
        callbacks: MutableState<*>,
    ) : this(2, viewState, detailHolder, seriesHolder, contextHolder, actions, callbacks, navigator)

    /**
     * Builds kind 1. Here detailHolder holds the back callback wrapped by BackLambda, and
     * seriesHolder holds the extra state passed to SeasonEpisodesContent.
     */
    constructor(
        viewState: MutableState<*>,
        contextHolder: Context,
        actions: SeriesDetailViewModel,
        callbacks: PlayerLauncher,
        navigator: Navigator,
        detailHolder: () -> Unit,
        seriesHolder: MutableState<*>,
    ) : this(1, viewState, detailHolder, seriesHolder, contextHolder, actions, callbacks, navigator)

    /**
     * Passes the caller's kind through unchanged. invoke expects kind 3 to carry a BrowseViewModel
     * in detailHolder, a state in seriesHolder, a ContentRepository in contextHolder and a () ->
     * Unit in actions. Any kind above 3 needs an AccountViewModel, a () -> Unit in seriesHolder
     * and states in the other four slots.
     */
    constructor(
        viewState: MutableState<*>,
        detailHolder: ViewModel,
        seriesHolder: Any?,
        contextHolder: Any?,
        actions: Any?,
        callbacks: MutableState<*>,
        navigator: MutableState<*>,
        kind: Int,
    ) : this(kind, viewState, detailHolder, seriesHolder, contextHolder, actions, callbacks, navigator)

    /**
     * Kind 0 ignores arg. Every other kind casts arg to PaddingValues and applies it to its root
     * layout.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(arg: Any?) {
        when (kind) {
        0 -> {
            // sortedBy returns a new list in ascending numero order and keeps equal numbers in
            // their original order, so seasons 3, 1, 2 in the model are shown as 1, 2, 3.
            val seasons = (detailHolder as SeriesDetailModel).temporadas.sortedBy { it.numero }
            val series = seriesHolder as SeriesModel
            val posterUrl = series.posterUrl
            val ctx = contextHolder as Context
            val viewModel = actions as SeriesDetailViewModel
            val launcher = callbacks as PlayerLauncher
            // Keyed on all four captured values, so the episode click handler is replaced only
            // when one of them changes, not on every recomposition.
            val onEpisodeClick = remember(ctx, series, viewModel, launcher) {
                ActionLambda(ctx, series, viewModel, launcher, 3)
            }
            val nav = navigator as Navigator
            val onSeasonClick = remember(nav, viewModel) { EventLambda(27, nav, viewModel) }
            // seasonState is read from the current state on each recomposition, while the lists
            // and handlers above stay the same between changes.
            SeasonList(
                seasons,
                posterUrl,
                onEpisodeClick,
                onSeasonClick,
                series.id,
                (viewState.value as SeriesDetailUiState).seasonState
            )
        }
        1 -> {
            val padding = arg as PaddingValues
            Box(Modifier.fillMaxSize()) {
                val viewModel = actions as SeriesDetailViewModel
                // Loading takes priority over an error, and an error over the detail. If none of
                // the three applies, only the back button further down is drawn.
                if ((viewState.value as SeriesDetailUiState).isLoading) {
                    Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                } else if ((viewState.value as SeriesDetailUiState).error != null) {
                    Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                        Text(
                            text = (viewState.value as SeriesDetailUiState).error ?: "",
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                } else if ((viewState.value as SeriesDetailUiState).detail != null) {
                    val detail = (viewState.value as SeriesDetailUiState).detail!!
                    val serie = detail.serie
                    val selectedSeason = (viewState.value as SeriesDetailUiState).selectedSeason
                    val ctx = contextHolder as Context
                    val launcher = callbacks as PlayerLauncher
                    val nav = navigator as Navigator
                    // A selectedSeason of 0 shows the series overview. Any other value shows the
                    // episodes of the season whose numero equals it, so with seasons 1 to 3 and
                    // selectedSeason 2 the second season's episodes are listed.
                    if (selectedSeason != 0) {
                        // firstOrNull yields null when no season has the selected number, and that
                        // null is passed on to SeasonEpisodesContent as is.
                        val season = detail.temporadas.firstOrNull {
                            it.numero == (viewState.value as SeriesDetailUiState).selectedSeason
                        }
                        // season is one of the keys, so changing the selected season builds a new
                        // episodes content instead of reusing the previous one.
                        val content = remember(season, serie, viewState, ctx, viewModel, launcher, nav) {
                            SeasonEpisodesContent(
                                season, serie, ctx, viewModel, launcher, nav, viewState,
                                seriesHolder as MutableState<*>, 0
                            )
                        }
                        LazyColumn(
                            modifier = Modifier.fillMaxSize().padding(padding),
                            contentPadding = PaddingValues(bottom = 16.dp),
                            content = content
                        )
                    } else {
                        // detail is a key here, so a newly loaded detail object replaces the
                        // overview content.
                        val content = remember(serie, viewState, detail, ctx, viewModel, launcher, nav) {
                            LazyListContent(viewModel, nav, launcher, ctx, detail, serie, viewState)
                        }
                        LazyColumn(
                            modifier = Modifier.fillMaxSize().padding(padding),
                            contentPadding = PaddingValues(bottom = 16.dp),
                            content = content
                        )
                    }
                }
                // The back button is placed after the content in the same Box, so it is drawn
                // above it, and it appears in the loading and error states as well.
                val onBackPressed = detailHolder as () -> Unit
                val onBack = remember(viewState, viewModel, onBackPressed) {
                    BackLambda(viewModel, onBackPressed, viewState, 8)
                }
                // The scaffold padding is applied first, and 8dp more is added inside it, keeping
                // the button clear of the bars.
                BackButton(onBack, Modifier.padding(padding).padding(8.dp))
            }
        }
        2 -> {
            val padding = arg as PaddingValues
            // The padding goes on the Column, so the top bar and the content below it share the
            // same insets.
            Column(Modifier.fillMaxSize().padding(padding)) {
                TopAppBar(
                    title = { TopBarTitle(viewState, 1) },
                    navigationIcon = { NavigationIcon(4, actions as () -> Unit) }
                )
                // Inside the Column, fillMaxSize fills only the space left under the top bar, so
                // the spinner and the error text are centred in that area.
                if ((viewState.value as CatalogUiState).isLoading) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                } else if ((viewState.value as CatalogUiState).error != null) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(
                            text = (viewState.value as CatalogUiState).error ?: "",
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                } else {
                    val repository = detailHolder as ContentRepository
                    val nav = navigator as Navigator
                    val viewModel = seriesHolder as CatalogViewModel
                    val holderState = contextHolder as MutableState<*>
                    // The states and the view model are keys, so the list builder keeps its
                    // instance across recompositions until one of them changes.
                    val content = remember(viewState, repository, nav, viewModel, holderState) {
                        ListLambda(viewState, repository, nav, viewModel, holderState, callbacks as MutableState<*>, 2)
                    }
                    LazyColumn(Modifier.fillMaxSize(), content = content)
                }
            }
        }
        3 -> {
            val padding = arg as PaddingValues
            Column(Modifier.fillMaxSize().padding(padding)) {
                // Unlike kind 2, this bar also gets an actions row, driven by the callbacks and
                // navigator states.
                TopAppBar(
                    title = { TopBarTitle(viewState, 2) },
                    navigationIcon = { NavigationIcon(10, actions as () -> Unit) },
                    actions = {
                        TopBarActions(viewState, callbacks as MutableState<*>, navigator as MutableState<*>, 2)
                    }
                )
                if ((viewState.value as BrowseUiState).isLoading) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                } else if ((viewState.value as BrowseUiState).error != null) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(
                            text = (viewState.value as BrowseUiState).error ?: "",
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                } else {
                    // The slots are filled differently from kind 2: the view model sits in
                    // detailHolder, the holder state in seriesHolder and the repository in
                    // contextHolder.
                    val viewModel = detailHolder as BrowseViewModel
                    val holderState = seriesHolder as MutableState<*>
                    val repository = contextHolder as ContentRepository
                    val content = remember(viewState, viewModel, holderState, repository) {
                        ActionLambda(viewState, viewModel, repository, holderState, 8)
                    }
                    LazyColumn(Modifier.fillMaxSize(), content = content)
                }
            }
        }
        else -> {
            val padding = arg as PaddingValues
            Box(Modifier.fillMaxSize().padding(padding)) {
                val viewModel = detailHolder as AccountViewModel
                // The account screen replaces its content only while loading. Messages and errors
                // appear as snackbars over the list instead of replacing it.
                if ((viewState.value as AccountUiState).isLoading) {
                    CircularProgressIndicator(Modifier.align(Alignment.Center), color = AccountColors.Accent)
                } else {
                    val onAction = seriesHolder as () -> Unit
                    val content = remember(viewState, viewModel, onAction) {
                        LazyListContent(
                            viewState, viewModel, onAction,
                            contextHolder as MutableState<*>, actions as MutableState<*>,
                            callbacks as MutableState<*>, navigator as MutableState<*>
                        )
                    }
                    // The spacedBy arrangement puts 14dp between items, and the 16dp content
                    // padding surrounds the whole list.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(14.dp),
                        content = content
                    )
                }
                // Both snackbars are aligned to the bottom centre. When a message and an error are
                // set at once, the error snackbar is composed later and covers the message one.
                val message = (viewState.value as AccountUiState).message
                if (message != null) {
                    Snackbar(
                        modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp),
                        action = { SnackbarAction(viewModel, 0) },
                        containerColor = AccountColors.SnackbarBackground,
                        contentColor = Color.White
                    ) {
                        MessageText(message, 19)
                    }
                }
                val error = (viewState.value as AccountUiState).error
                if (error != null) {
                    // This is drawn independently of the isLoading check above, so an error can
                    // show on top of the spinner.
                    Snackbar(
                        modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp),
                        action = { SnackbarAction(viewModel, 1) },
                        containerColor = AccountColors.SnackbarBackground,
                        contentColor = Color.White
                    ) {
                        MessageText(error, 20)
                    }
                }
            }
        }
        }
    }
}
