/*
 * Bundles the arguments of list-item clicks, download starts and a few callbacks into one
 * Function0 with three untyped slots, chosen at invoke time by caseIndex. Most click branches wrap
 * second and third into a ClickAction or ArtistClick and hand it to the action of the holder in
 * first. Other branches call a view model directly or launch a coroutine in its viewModelScope.
 * Slots must be filled in the order the branch casts them, since a mismatch fails only when
 * invoked.
 */
package app.series.detail

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.artist.ArtistClick
import app.artist.ArtistViewModel
import app.common.ClickAction
import app.movies.state.MoviesViewModel
import zennotec.ZennoTecViewModel
import app.offline.AuthorizedDownloadJob
import offline.downloads.OfflineViewModel
import app.offline.series.AuthorizedSeriesDownloadJob
import app.offline.series.RetrySeasonJob
import offline.series.SeriesDownloadsViewModel
import app.playlist.addto.PlaylistDetailViewModel2
import app.series.download.SeriesListViewModel
import app.ui.action.HolderWithAction
import com.branodor.features.home.data.model.ContinueWatchingModel
import com.branodor.features.movies.data.model.MovieModel
import com.branodor.features.music.data.model.ArtistModel
import com.branodor.features.music.data.model.PlaylistModel
import com.branodor.features.music.data.model.SongModel
import com.branodor.features.offline.data.model.DownloadModel
import com.branodor.features.series.data.model.EpisodeModel
import com.branodor.features.series.data.model.SeriesModel
import kotlinx.coroutines.launch

// Shared Function0 whose behaviour is selected by caseIndex.
class DispatchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseIndex: Int,
) : Function0<Any?> {

    /**
     * Places source first, config second and factory third so that branch 9's casts line up.
     */
    constructor(factory: y8.f_2, source: j9.n_2, config: v8.L_2) : this(source, config, factory, 9)

    override fun invoke(): Any? {
        // Any caseIndex outside 0 to 9 reaches the else branch. It sends the contentId to the
        // function in second when tipo equals "pelicula", and to the one in third otherwise.
        when (caseIndex) {
            // Each ClickAction branch passes its own leading number (2, 5, 7 or 9), along with its
            // view model or provider and the item.
            0 -> { val providerState = ClickAction(2, second as ConditionProvider, third as EpisodeModel); (first as HolderWithAction).action.invoke(providerState); return Unit }
            1 -> { val providerState = ClickAction(5, second as SeriesListViewModel, third as SeriesModel); (first as HolderWithAction).action.invoke(providerState); return Unit }
            2 -> { val providerState = ClickAction(7, second as MoviesViewModel, third as MovieModel); (first as HolderWithAction).action.invoke(providerState); return Unit }
            3 -> { val click = ArtistClick(second as ArtistViewModel, third as SongModel, 0); (first as HolderWithAction).action.invoke(click); return Unit }
            4 -> { val providerState = ClickAction(9, second as ZennoTecViewModel, third as ArtistModel); (first as HolderWithAction).action.invoke(providerState); return Unit }
            // Adds the song directly through the view model instead of going through a holder's
            // action.
            5 -> { val song = second as PlaylistModel; val songEntry = third as SongModel; (first as PlaylistDetailViewModel2).addSongToPlaylist(song.id, song.nombre, songEntry.id); return Unit }
            // Branches 6 and 7 differ only in view model and job type. Each launches in that view
            // model's own scope and hands the callback in third to the job.
            6 -> { val viewModel = first as OfflineViewModel; val source = second as DownloadModel; val accepted = third as (String) -> Unit; viewModel.viewModelScope.launch(block = AuthorizedDownloadJob(viewModel, source, accepted, null)); return Unit }
            7 -> { val viewModel = first as SeriesDownloadsViewModel; val source = second as DownloadModel; val accepted = third as (String) -> Unit; viewModel.viewModelScope.launch(block = AuthorizedSeriesDownloadJob(viewModel, source, accepted, null)); return Unit }
            // The !! throws NullPointerException before anything is launched if the state in third
            // holds null.
            8 -> { val safeId = (third as MutableState<String?>).value!!; val viewModel = first as SeriesDownloadsViewModel; val seasonName = second as String; viewModel.viewModelScope.launch(block = RetrySeasonJob(viewModel, safeId, seasonName, null)); return Unit }
            // This is the only branch that returns the callee's result rather than Unit.
            9 -> return y8.e_2(third as y8.f_2, first as j9.n_2, second as v8.L_2)
            else -> { val providerState = first as ContinueWatchingModel; if (providerState.tipo == "pelicula") (second as Function1<String, Unit>).invoke(providerState.contentId) else (third as Function1<String, Unit>).invoke(providerState.contentId); return Unit }
        }
    }
}
