/*
 * Packs the inputs of several unrelated UI and background actions into one Function0, so a caller
 * can pass any of them around as a plain callback. The constructor stores up to four untyped
 * values plus caseIndex. invoke casts those values to the types the selected branch expects and
 * then runs that branch. The branches play episodes or movies, toggle favorites, add songs to
 * playlists, update state objects, start login or a password reset, and move work to a foreground
 * service. Slot order must match the branch's casts, and a mismatch shows up only as a
 * ClassCastException when invoked.
 */
package app.series.detail

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.work.impl.foreground.SystemForegroundService
import app.account.LoginViewModel
import app.movies.detail.MovieDetailState
import app.movies.detail.MovieDetailViewModel
import app.playlist.addto.PlaylistDetailViewModel2
import app.password.PasswordResetNotice
import app.password.PasswordViewModel
import app.session.SessionPrefs
import app.ui.compose.playMovie
import app.ui.compose.showFavoriteToast
import app.ui.helpers.launchEpisodePlayerDefault
import com.branodor.features.auth.data.model.RevendedorCuenta
import com.branodor.features.movies.data.model.MovieModel
import com.branodor.features.movies.data.model.MovieProgressModel
import com.branodor.features.music.data.model.PlaylistModel
import com.branodor.features.music.data.model.SongModel
import com.branodor.features.series.data.model.EpisodeModel
import com.branodor.features.series.data.model.EpisodeProgressModel
import com.branodor.features.series.data.model.SeasonModel
import com.branodor.features.series.data.model.SeriesDetailModel
import com.branodor.features.series.data.model.SeriesModel
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shared Function0 whose behaviour is selected by caseIndex.
class ActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val caseIndex: Int,
) : Function0<Any?> {

    /**
     * Stores movie in first and context in second to match the casts of branch 2. Callers pass
     * typed arguments in a natural order, and the secondary constructors rearrange them into the
     * slot layout each branch reads.
     */
    constructor(context: Context, movie: MovieModel, viewModel: MovieDetailViewModel, state: MutableState<MovieDetailState>)
        : this(movie, context, viewModel, state, 2)

    /**
     * Reorders the arguments into branch 1's layout: state first, context second, series third,
     * provider fourth.
     */
    constructor(context: Context, series: SeriesModel, provider: ConditionProvider, state: MutableState<SeriesDetailState>)
        : this(state, context, series, provider, 1)

    /**
     * Routes to branch 7 with state, value and the first two specs in slots first to fourth.
     */
    constructor(state: player.N0_2, value: t1.c_2, startSpec: v.j0_2, endSpec: v.j0_2, unusedSpec: v.j0_2)
        : this(state, value, startSpec, endSpec, 7)

    /**
     * Index 11 has no explicit branch, so invoke falls through to the else branch. updater goes to
     * first and context to second to match its casts.
     */
    constructor(updater: v4.n_2, id: UUID, foregroundInfo: androidx.work.ForegroundInfo, context: Context)
        : this(updater, context, id, foregroundInfo, 11)

    override fun invoke(): Any? {
        // Each branch casts only the slots it uses. Every branch except the else returns Unit, and
        // the else returns null.
        when (caseIndex) {
            0 -> {
                // Plays the lowest-numbered episode of the lowest-numbered season
                val seriesDetail = first as SeriesDetailModel
                // minByOrNull returns null for an empty season list, and the safe calls then leave
                // firstEpisode null, so nothing is launched. Example: seasons numbered 2 and 1,
                // with episodes 3, 1 and 2 in season 1, yield season 1, episode 1.
                val firstSeason: SeasonModel? = seriesDetail.temporadas.minByOrNull { it.numero }
                val firstEpisode: EpisodeModel? = firstSeason?.episodios?.minByOrNull { it.episodioNumero }
                if (firstEpisode != null) {
                    val series = third as SeriesModel
                    val provider = fourth as ConditionProvider
                    // Playback starts at position 0. The season number comes from the episode
                    // itself rather than from the chosen season object.
                    launchEpisodePlayerDefault(
                        second as Context,
                        series.id,
                        firstEpisode.temporadaNumero,
                        firstEpisode.episodioNumero,
                        series.titulo,
                        series.posterUrl,
                        0L,
                        provider.profileId(),
                        provider.profileName(),
                    )
                }
                return Unit
            }
            1 -> {
                val providerState = first as MutableState<SeriesDetailState>
                // Without a saved continue-episode in the current state, the tap does nothing.
                val ep: EpisodeProgressModel? = providerState.value.continueEpisode
                if (ep != null) {
                    val series = third as SeriesModel
                    val provider = fourth as ConditionProvider
                    // segundo holds seconds and the player takes milliseconds, so 95 becomes
                    // 95000.
                    launchEpisodePlayerDefault(
                        second as Context,
                        series.id,
                        ep.temporadaNumero,
                        ep.episodioNumero,
                        series.titulo,
                        series.posterUrl,
                        ep.segundo * 1000L,
                        provider.profileId(),
                        provider.profileName(),
                    )
                }
                return Unit
            }
            2 -> {
                val state = fourth as MutableState<MovieDetailState>
                val progress: MovieProgressModel? = state.value.progreso
                // With no saved progress, playback starts at 0. Progress of 42 seconds gives 42000
                // ms.
                val startMs = (progress?.segundo ?: 0) * 1000L
                val movie = first as MovieModel
                val session: SessionPrefs = (third as MovieDetailViewModel).tokenManager
                // Both profile values fall back to an empty string, so playMovie always receives
                // non-null text. The name is read from the "perfil_nombre" preference.
                val profileId = session.getProfileId() ?: ""
                val profileNombre = session.getPreferences().getString("perfil_nombre", null) ?: ""
                playMovie(
                    second as Context,
                    movie.id,
                    movie.titulo,
                    movie.posterUrl,
                    startMs,
                    profileId,
                    profileNombre,
                )
                return Unit
            }
            3 -> {
                val song = first as SongModel
                val onToggle = second as Function0<Unit>
                val fragment = third as Fragment
                val dialogRef = fourth as Ref.ObjectRef<AlertDialog?>
                // This is computed before onToggle runs, so it is the negation of the favorite
                // flag as it was before the toggle. That is the state the toast announces.
                val nowFavorite = !song.esFavorito
                onToggle()
                // A fragment with no view yields null here. The toast is then skipped, but the
                // toggle still happens.
                val rootView: View? = fragment.view
                if (rootView != null) {
                    showFavoriteToast(rootView, nowFavorite)
                }
                // If the ref is still null when this runs, nothing is dismissed.
                val dialog: Dialog? = dialogRef.element
                dialog?.dismiss()
                return Unit
            }
            4 -> {
                val detailViewModel = first as PlaylistDetailViewModel2
                val playlist = second as PlaylistModel
                val song = third as SongModel
                val dialog = fourth as Ref.ObjectRef<AlertDialog?>
                // The playlist's name is passed along with its id. The dialog is dismissed as soon
                // as the call returns.
                detailViewModel.addSongToPlaylist(playlist.id, playlist.nombre, song.id)
                dialog.element?.dismiss()
                return Unit
            }
            5 -> {
                val sheetState = first as player.E3_2
                // Copies the values from second, third and fourth into fields e, f and c of the
                // first object, in that order.
                sheetState.e = second as v.j0_2
                sheetState.f = third as v.j0_2
                sheetState.c = fourth as v.j0_2
                return Unit
            }
            6 -> {
                val sheetState = first as player.E3_2
                val currentValue = (sheetState.d.h as androidx.compose.runtime.MutableState<*>).value as player.F3_2
                val scope = second as CoroutineScope
                // Only an Expanded value whose anchor map also contains PartiallyExpanded takes
                // the two-coroutine path. That path returns early and never touches the callback
                // in fourth.
                if (currentValue == player.F3_2.Expanded) {
                    val anchors = sheetState.d.g()
                    if ((anchors.a as Map<*, *>).containsKey(player.F3_2.PartiallyExpanded)) {
                        scope.launch(block = player.R1_2(third as v.c_2, null))
                        scope.launch(block = player.S1_2(sheetState, null))
                        return Unit
                    }
                }
                // In every other case, one coroutine is launched, and a completion handler built
                // from the callback in fourth is registered on that job.
                scope.launch(block = player.T1_2(sheetState, null))
                    .invokeOnCompletion(X.r0_2(2, fourth as Function0<Unit>))
                return Unit
            }
            7 -> {
                val state = first as player.N0_2
                // Writes the value into the holder at c and replaces d and e.
                state.c.value = second as t1.c_2
                state.d = third as v.j0_2
                state.e = fourth as v.j0_2
                return Unit
            }
            8 -> {
                val viewModel = second as LoginViewModel
                // B0.m_2.a is called on first before the fields are read. The values of the third
                // and fourth states are then passed to login in that order, as they stand at click
                // time.
                B0.m_2.a(first as B0.m_2)
                val password = (third as MutableState<String>).value
                val salas = (fourth as MutableState<String>).value
                viewModel.login(password, salas)
                return Unit
            }
            9 -> {
                val account = second as RevendedorCuenta
                val viewModel = first as PasswordViewModel
                val passwordState = third as MutableState<String>
                val pendingState = fourth as MutableState<String?>
                val id = account.id
                val username = account.username
                val password = passwordState.value
                // The reset runs asynchronously in the view model's scope, with id, password and
                // username in that order. pendingState is cleared right away, not when the
                // coroutine finishes.
                viewModel.viewModelScope.launch(
                    block = PasswordResetNotice(viewModel, id, password, username, null)
                )
                pendingState.value = null
                return Unit
            }
            10 -> {
                val state = second as v.F_2
                val currentInitial = state.p
                val initialValue = first as Float
                val sameInitial = initialValue.equals(currentInitial)
                val targetValue = third as Float
                // Work happens only when the initial or target value differs from the stored p or
                // q. Example: with p = 0 and q = 1, a call with 0 and 1 returns unchanged, while a
                // call with 0 and 2 stores both values, rebuilds s and sets the three flags.
                if (!sameInitial || !targetValue.equals(state.q)) {
                    state.p = initialValue
                    state.q = targetValue
                    state.s = v.q0_2(
                        fourth as v.E_2,
                        v.d_2.k_2,
                        initialValue,
                        targetValue,
                        null
                    )
                    val flags = state.w
                    flags.b.value = true
                    state.t = false
                    state.u = true
                }
                return Unit
            }
            else -> {
                // Reached for caseIndex 11 and for any other value not listed above.
                val updater = first as v4.n_2
                val id = third as UUID
                val foregroundInfo = fourth as androidx.work.ForegroundInfo
                val context = second as Context
                val workSpecId = id.toString()
                val workSpec = updater.c.o(workSpecId)
                // Throws when the lookup for this id returns null or the check on its b field
                // holds. The message tells the caller that setForegroundAsync came after the work
                // signalled completion.
                if (workSpec == null || androidx.recyclerview.widget.d_2.a(workSpec.b)) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                val processor = updater.b
                // The removal from g, the wake-lock check and the put into f all run under
                // processor.k. This keeps them from interleaving with other code that holds the
                // same lock.
                synchronized(processor.k) {
                    androidx.work.Logger.get().info(m4.d_2.l, "Moving WorkSpec ($workSpecId) to the foreground")
                    val wrapper = processor.g.remove(workSpecId) as app.ui.compose.F_2?
                    if (wrapper != null) {
                        // The wake lock is created and acquired only when none is held yet, so
                        // later moves reuse the one already in processor.a.
                        if (processor.a == null) {
                            val wakeLock = v4.j_2.a(processor.b, "ProcessorForegroundLck")
                            processor.a = wakeLock
                            wakeLock.acquire()
                        }
                        // These steps run only when an entry for the id was removed from g.
                        // Otherwise the processor is left as it was, but the notify intent below
                        // is still sent.
                        processor.f.put(workSpecId, wrapper)
                        val startIntent = t4.a_2.b(
                            processor.b,
                            androidx.leanback.transition.k.r(wrapper.a_3),
                            foregroundInfo
                        )
                        processor.b.startForegroundService(startIntent)
                    }
                }
                val generationalId = androidx.leanback.transition.k.r(workSpec)
                // The ACTION_NOTIFY intent carries the notification id, service type,
                // notification, and the spec's id and generation. It is sent with startService,
                // and this branch returns null rather than Unit.
                val intent = Intent(context, SystemForegroundService::class.java).also {
                    it.setAction("ACTION_NOTIFY")
                    it.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a)
                    it.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b)
                    it.putExtra("KEY_NOTIFICATION", foregroundInfo.c)
                    it.putExtra("KEY_WORKSPEC_ID", generationalId.a)
                    it.putExtra("KEY_GENERATION", generationalId.b)
                }
                context.startService(intent)
                return null
            }
        }
    }
}
