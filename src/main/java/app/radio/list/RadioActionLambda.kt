/*
 * Packs an integer opcode, a receiver and a parameter into one no-argument function, so a single
 * class can carry many separate UI actions. invoke switches on opcode and casts receiver and param
 * to the types that branch expects. Each branch then calls a view-model method, hands an id or
 * value to a callback, or launches a job in the view model's viewModelScope. Opcodes 0 to 18
 * return Unit, while opcode 19 and the fallback branch return a computed value. A receiver or
 * param of the wrong type for its opcode fails with ClassCastException at the cast.
 */
package app.radio.list

import app.accounts.AccountsViewModel2
import app.accounts.SelectAccountJob
import offline.series.RetryAllSuspend
import offline.series.SeriesDownloadsViewModel
import app.feedback.SearchViewModel
import app.lambda.DeferredComputation
import app.movies.state.MovieDownloadStarter
import app.movies.state.MoviesViewModel
import zennotec.DownloadArtistSongsContinuation
import zennotec.ZennoTecViewModel
import app.password.CheckEmailJob
import app.password.PasswordViewModel
import app.password.RetryLoadCoroutine
import app.profile.ProfileViewModel
import app.series.detail.EpisodeDownloadEnqueuer
import app.series.detail.SeriesDetailViewModel
import app.series.download.EnqueueEpisodesJob
import app.series.download.SeriesListViewModel
import com.branodor.features.admin.data.model.DgoAccount
import com.branodor.features.auth.data.model.PerfilModel
import com.branodor.features.auth.data.model.RevendedorCuenta
import com.branodor.features.auth.data.model.RevendedorSesion
import com.branodor.features.auth.data.model.RevendedorSugerencia
import com.branodor.features.movies.data.model.MovieModel
import com.branodor.features.music.data.model.ArtistModel
import com.branodor.features.music.data.model.PlaylistModel
import com.branodor.features.music.data.model.SongModel
import com.branodor.features.offline.data.model.DownloadModel
import com.branodor.features.player.data.model.QualityOption
import com.branodor.features.radio.data.model.RadioStationModel
import com.branodor.features.series.data.model.EpisodeModel
import com.branodor.features.series.data.model.SeriesModel
import androidx.compose.runtime.MutableState
import java.io.IOException
import java.util.Collections
import k9.I_2
import k9.W_2
import kotlinx.coroutines.launch
import N9.n_2
import radio.viewmodel.RadioViewModel
import androidx.lifecycle.viewModelScope

class RadioActionLambda(
    val opcode: Int,
    val receiver: Any?,
    val param: Any?
) : Function0<Any?> {

    /**
     * Takes the same values in the order param, marker, receiver, opcode and forwards them to the
     * primary constructor.
     */
    constructor(param: Any?, marker: Boolean, receiver: Any?, opcode: Int) : this(opcode, receiver, param)

    override fun invoke(): Any? {
        when (opcode) {
            0 -> {
                    (receiver as RadioViewModel).play(param as RadioStationModel)
                    return Unit
                }
            1 -> {
                    (receiver as RadioListViewModel).selectStation((param as RadioStationModel).id)
                    return Unit
                }
            // The season is the first entry in detail.temporadas whose numero equals the episode's
            // temporadaNumero, and it stays null if none matches. When detail is not loaded yet,
            // nothing is enqueued.
            2 -> {
                        val viewModel = receiver as SeriesDetailViewModel
                        val episode = param as EpisodeModel
                        val detail = viewModel.state.value.detail
                        if (detail != null) {
                                val serie = detail.serie
                                val season = detail.temporadas.firstOrNull { it.numero == episode.temporadaNumero }
                                viewModel.viewModelScope.launch(block = EpisodeDownloadEnqueuer(viewModel, serie, episode, season))
                            }
                        return Unit
                    }
            // The first b call, made with true, must return true or an IOException is raised;
            // after that, b is called with false until it returns false. The outcome goes to
            // data.b: (1, 9, null) on a normal end, (2, 2, e) on an IOException, which is not
            // rethrown, and (3, 3, null) for any other Throwable, which is rethrown. H9.b_2.d
            // receives the connection on each of these three exits.
            3 -> {
                    val data = param as n_2
                    val connection = receiver as N9.r
                    try {
                        if (!connection.b(true, this)) {
                            throw IOException("Required SETTINGS preface not received")
                        }
                        do {
                        } while (connection.b(false, this))
                    } catch (e: IOException) {
                        data.b(2, 2, e)
                        H9.b_2.d(connection)
                        return Unit
                    } catch (e: Throwable) {
                        data.b(3, 3, null)
                        H9.b_2.d(connection)
                        throw e
                    }
                    data.b(1, 9, null)
                    H9.b_2.d(connection)
                    return Unit
                }
            // Opcodes 4, 6, 10 and 12 share one shape: receiver is a String callback, and it gets
            // the id taken from the model in param, which for a DownloadModel is its contentId.
            4 -> {
                    (receiver as Function1<String, Unit>).invoke((param as SeriesModel).id)
                    return Unit
                }
            5 -> {
                        val viewModel = receiver as SeriesListViewModel
                        val series = param as SeriesModel
                        // Skip series whose episodes are already being queued
                        if (!viewModel.state.value.error.contains(series.id)) {
                                viewModel.viewModelScope.launch(block = EnqueueEpisodesJob(viewModel, series))
                            }
                        return Unit
                    }
            6 -> {
                    (receiver as Function1<String, Unit>).invoke((param as MovieModel).id)
                    return Unit
                }
            7 -> {
                        val viewModel = receiver as MoviesViewModel
                        val movie = param as MovieModel
                        viewModel.viewModelScope.launch(block = MovieDownloadStarter(viewModel, movie))
                        return Unit
                    }
            // The roles are swapped here: receiver is the song and param is the MutableState it is
            // written into.
            8 -> {
                    (param as MutableState<SongModel?>).value = receiver as SongModel
                    return Unit
                }
            9 -> {
                        val viewModel = receiver as ZennoTecViewModel
                        val artist = param as ArtistModel
                        viewModel.viewModelScope.launch(block = DownloadArtistSongsContinuation(viewModel, artist))
                        return Unit
                    }
            10 -> {
                    (receiver as Function1<String, Unit>).invoke((param as PlaylistModel).id)
                    return Unit
                }
            11 -> {
                        val accountId = (param as DgoAccount).id
                        val viewModel = receiver as AccountsViewModel2
                        val accountsState = viewModel.state
                        // Only one account refresh at a time
                        if (accountsState.value.refreshingAccountId == null) {
                                // refreshingAccountId is set before SelectAccountJob is launched,
                                // so a repeat call after this point finds it non-null and does
                                // nothing.
                                do {
                                        val current = accountsState.value
                                    } while (!accountsState.compareAndSet(current, current.copy(refreshingAccountId = accountId)))
                                viewModel.viewModelScope.launch(block = SelectAccountJob(viewModel, accountId))
                            }
                        return Unit
                    }
            12 -> {
                    (receiver as Function1<String, Unit>).invoke((param as DownloadModel).contentId)
                    return Unit
                }
            // param is a series name rather than a model, and RetryAllSuspend gets it unchanged.
            13 -> {
                        val viewModel = receiver as SeriesDownloadsViewModel
                        val seriesName = param as String
                        viewModel.viewModelScope.launch(block = RetryAllSuspend(viewModel, seriesName))
                        return Unit
                    }
            14 -> {
                    (receiver as ProfileViewModel).selectProfile(param as PerfilModel)
                    return Unit
                }
            15 -> {
                    // Opcodes 15 and 16 both target PasswordViewModel. Here the account's id goes
                    // to RetryLoadCoroutine, while opcode 16 passes the session's cuentaId to
                    // CheckEmailJob.
                    val id = (param as RevendedorCuenta).id
                    val viewModel = receiver as PasswordViewModel
                    viewModel.viewModelScope.launch(block = RetryLoadCoroutine(viewModel, id))
                    return Unit
                }
            16 -> {
                    val cuentaId = (param as RevendedorSesion).cuentaId
                    val viewModel = receiver as PasswordViewModel
                    viewModel.viewModelScope.launch(block = CheckEmailJob(viewModel, cuentaId))
                    return Unit
                }
            17 -> {
                        // The suggestion's id and username are stored and the suggestion list is
                        // emptied in one compareAndSet, so the selection is already in state when
                        // submitSearch is called.
                        val suggestion = param as RevendedorSugerencia
                        val id = suggestion.id
                        val username = suggestion.username
                        val viewModel = receiver as SearchViewModel
                        do {
                                val searchState = viewModel.state
                                val current = searchState.value
                            } while (!searchState.compareAndSet(current, current.copy(selectedId = id, selectedUser = username, suggestions = emptyList())))
                        viewModel.submitSearch()
                        return Unit
                    }
            // The chosen quality option goes straight to the callback, not just an id.
            18 -> {
                    (receiver as Function1<QualityOption, Unit>).invoke(param as QualityOption)
                    return Unit
                }
            19 -> {
                        // Combines the attributes I_2.r, the constructor from param's K(), an
                        // empty argument list, and a DeferredComputation built with code 2 and
                        // this lambda, which is paired with j9.k.e through d9.k. All of these,
                        // with false, go to k9.d_2.s, whose result is returned.
                        val attributes = I_2.r
                        val constructor = (param as y8.f_2).K()
                        val arguments = Collections.emptyList<Any?>()
                        val computation = DeferredComputation(2, this)
                        val storageManager = j9.k.e
                        return k9.d_2.s(d9.k(storageManager, computation), arguments, attributes, constructor, false)
                    }
            else -> {
                        // Any other opcode maps each element of param's q() collection through
                        // e_3, with receiver as its argument, and returns the results collected in
                        // a new t9.f_2.
                        val result = t9.f_2()
                        for (item in (param as y8.r).q() as Collection<v8.s_2>) {
                                result.add(item.e_3(receiver as W_2))
                            }
                        return result
                    }
        }
    }
}
