/*
 * Bundles many small click and state callbacks into one function object: the constructor fixes an
 * integer kind with an owner and an argument, and invoke casts both to the types that kind expects
 * and runs one action. Instances share no state. Each is built with its kind and may be invoked
 * any number of times. Kinds 0 to 28 are matched explicitly, and any other value falls through to
 * the song-playing branch. A kind paired with an owner or argument of the wrong type fails with
 * ClassCastException when it is invoked.
 */
package app.tv.ui

import M.L0_2
import X.v0_2
import actions.BoundAction
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import cards.CardAdapter
import chips.ChipItem
import com.branodor.features.home.data.model.HomeItemModel
import com.branodor.features.live_tv.data.model.ChannelModel
import com.branodor.features.movies.data.model.MovieModel
import com.branodor.features.music.data.model.SongModel
import com.branodor.features.series.data.model.SeasonModel
import com.branodor.features.series.data.model.SeriesModel
import handlers.ResultClickHandlers
import items.ItemEntry
import app.browse.LiveTvFragment
import overview.OverviewUiState
import overview.OverviewViewModel
import picker.PickerUiState
import picker.PickerViewModel
import results.ResultItem
import screen.ScreenEvents
import seriesdetail.SelectSeasonTask
import seriesdetail.SeriesDetailUiState
import app.series.detail.SeriesDetailViewModel
import app.series.ui.SeasonAdapter
import seriesui.SeriesAdapter
import songs.PlaylistRow
import songs.SongsFragment

/** Merged handlers; [kind] selects which one [invoke] runs on [owner] and [arg]. */
class ActionDispatcher(val kind: Int, val owner: Any?, val arg: Any?) : () -> Any? {

    /**
     * Builds kind 23, with the scope as owner and the block as arg.
     */
    constructor(scope: kotlinx.coroutines.CoroutineScope, block: (Any?) -> Any?) : this(23, scope, block)

    /**
     * Casts to generic types such as MutableState, ObjectRef and function types are unchecked, so
     * a wrong element type only fails where the value is later used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Each branch's last expression is the return value: most give Unit, while kinds 6, 7, 8,
        // 11, 16 and 24 return what their calls compute.
        return when (kind) {
            0 -> {
                // The position is read when the click happens. It is RecyclerView.NO_POSITION (-1)
                // for a holder that is not bound, and that value is passed on as it is.
                val pos = (arg as HomeCardHolder).bindingAdapterPosition
                val adapter = owner as HomeAdapter2
                // The cast allows a null model, which then sends a null id. The list type
                // "radio_en_vivo" goes to onRadioClick and every other type goes to
                // onFreeMovieClick.
                val model = T7.q_2.j0(pos, adapter.items) as HomeItemModel?
                (if (adapter.listType == "radio_en_vivo") adapter.onRadioClick else adapter.onFreeMovieClick)(
                    model?.id
                )
                Unit
            }
            1 -> {
                // Featured and regular holders share onItemClick and differ only in the flag,
                // which is true here and false in kind 2.
                val pos = (arg as HomeFeaturedHolder).bindingAdapterPosition
                (owner as HomeAdapter2).onItemClick(pos, true)
                Unit
            }
            2 -> {
                val pos = (arg as HomeRegularHolder).bindingAdapterPosition
                (owner as HomeAdapter2).onItemClick(pos, false)
                Unit
            }
            3 -> {
                // Grid holders here and row holders in kind 4 both go through
                // HomeAdapter.dispatchItemClick.
                val pos = (arg as HomeGridHolder).bindingAdapterPosition
                HomeAdapter.dispatchItemClick(owner as HomeAdapter, pos)
                Unit
            }
            4 -> {
                val pos = (arg as HomeRowHolder).bindingAdapterPosition
                HomeAdapter.dispatchItemClick(owner as HomeAdapter, pos)
                Unit
            }
            // Forwards the entry's item, not the entry itself.
            5 -> {
                (owner as SideMenu).onItemSelected((arg as SideMenuEntry).item)
                Unit
            }
            6 -> {
                val current = (owner as g0.y_2<*>).value as G.i_2
                val source = arg as G.C_2
                val range = source.d.f.value as IntRange
                G.j_2(source, current, D3.F_2(range, current))
            }
            7 -> H.i0_2(owner as t0.e_2, emptyMap(), arg as t0.c_2)
            8 -> {
                val current = (owner as g0.y_2<*>).value as I.t_2
                val source = arg as I.b_2
                val range = source.d.f.value as IntRange
                I.u_2(source, current, D3.F_2(range, current))
            }
            9 -> {
                val fragment = owner as LiveTvFragment
                val ch = arg as ChannelModel
                // Shows "Canal N" when numero is set (numero 7 gives "Canal 7"). Otherwise it
                // shows pais, or an empty string when that is also null.
                fragment.titleView?.text = ch.nombre
                fragment.subtitleView?.apply {
                    text = ch.numero?.let { "Canal ${it.toInt()}" } ?: ch.pais.orEmpty()
                }
                val cover = ch.imagenLista()
                val img = fragment.posterImage
                // A poster is loaded only when both a cover and a view exist. A view with no cover
                // has its drawable cleared, so the previous channel's poster does not stay on
                // screen.
                if (cover != null && img != null) {
                    val loader = y4.a_2.a(img.context)
                    val request = J4.h_2(img.context)
                    request.c = cover
                    request.f(img)
                    loader.enqueue(request.a())
                } else {
                    img?.setImageDrawable(null)
                }
                Unit
            }
            10 -> {
                val newValue = owner as m1.v_2
                val state = arg as androidx.compose.runtime.MutableState<Any?>
                val selection = (state.value as m1.v_2).b
                // The write is skipped only when h1.N_2.b accepts the new and stored b fields and
                // the c fields are equal.
                if (h1.N_2.b(newValue.b, selection)) {
                    val composition = (state.value as m1.v_2).c
                    if (newValue.c == composition) return Unit
                }
                state.value = newValue
                Unit
            }
            11 -> {
                // A null owner returns arg. With no commands, r.b is kept. With commands, each one
                // runs in order on the object from M.k0_2(r.b), and that object's b becomes the
                // new r.b. A non-null result is returned, and a null one falls back to arg.
                val r = owner as L0_2?
                if (r != null) {
                    val commands = r.c
                    val text: h1.g_2?
                    if (commands.isEmpty()) {
                        text = r.b
                    } else {
                        val b = M.k0_2(r.b)
                        for (i in 0 until commands.size) {
                            (commands[i] as (Any?) -> Any?)(b)
                        }
                        text = b.b
                    }
                    r.b = text
                    if (text != null) return text
                }
                arg as h1.g_2?
            }
            12 -> {
                val viewModel = owner as SeriesDetailViewModel
                val seasonModel = arg as SeasonModel
                val data = (viewModel.uiState.value as SeriesDetailUiState).detail
                // While no detail is loaded, the season click is ignored. Otherwise a
                // SelectSeasonTask holding the season, the view model and the series is passed to
                // x9.A_2.w.
                if (data != null) {
                    val serie = data.serie
                    x9.A_2.w(
                        androidx.lifecycle.V_2.i(viewModel), null, null,
                        SelectSeasonTask(seasonModel, viewModel, serie, null), 3,
                    )
                }
                Unit
            }
            // Season clicks report the season number, and series clicks in kind 14 report the
            // series id.
            13 -> {
                (owner as SeasonAdapter).onSeasonClick((arg as SeasonModel).numero)
                Unit
            }
            14 -> {
                (owner as SeriesAdapter).onSeriesClick((arg as SeriesModel).id)
                Unit
            }
            15 -> {
                // Runs the supplier now and stores its result, so any holder of the same ObjectRef
                // sees it.
                val value = (arg as () -> Any?)()
                (owner as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = value
                Unit
            }
            16 -> {
                val size = (arg as () -> Any?)() as U0.w_2
                val packed = androidx.leanback.transition.h_2.B((owner as T.e_2).A0(size))
                t1.j_2(packed)
            }
            17 -> {
                (owner as P.d_2).d(arg as P.g_2?)
                Unit
            }
            18 -> {
                val classification = arg as TextClassification
                // The request code is the hash of the text, or 0 when there is no text. With
                // FLAG_UPDATE_CURRENT, texts with equal hashes resolve to the same PendingIntent
                // and update its extras.
                val pendingIntent = PendingIntent.getActivity(
                    owner as Context,
                    when (val hashCode = classification.text?.hashCode()) {
                        null -> 0
                        else -> hashCode
                    },
                    classification.intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
                // From API 34, the send carries a makeBasic() options bundle passed through
                // D0.y_2.e, and a cancelled intent is only logged. Below 34, the plain send() lets
                // CanceledException propagate.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(D0.y_2.e(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                    }
                } else {
                    pendingIntent.send()
                }
                Unit
            }
            19 -> {
                // The chip's label is the key passed to the owner's callback.
                val key = (arg as ChipItem).label
                (owner as (String) -> Unit)(key)
                Unit
            }
            20 -> {
                val row = owner as ResultItem
                val isSeries = row.isSeries
                val action = arg as ResultClickHandlers
                // The id goes to onSeriesClick for a series row and to onMovieClick otherwise.
                val id = row.id
                ((if (isSeries) action.onSeriesClick else action.onMovieClick) as (Any?) -> Any?)(id)
                Unit
            }
            // Movie cards here and playlist rows in kind 28 both report through the adapter's
            // onItemClick.
            21 -> {
                ((owner as CardAdapter).onItemClick as (Any?) -> Any?)((arg as MovieModel).id)
                Unit
            }
            22 -> {
                val state = arg as androidx.compose.runtime.MutableState<Any?>
                // The flag is set before the permission name is passed to the owner's a.
                state.value = true
                (owner as d.i_2).a("android.permission.POST_NOTIFICATIONS")
                Unit
            }
            23 -> {
                // Wraps the block with v0_2 and hands it, together with the scope and
                // CoroutineStart.UNDISPATCHED, to x9.A_2.w.
                val block = v0_2(null, arg as (Any?) -> Any?)
                x9.A_2.w(owner as kotlinx.coroutines.CoroutineScope, null, kotlinx.coroutines.CoroutineStart.UNDISPATCHED, block, 1)
                Unit
            }
            24 -> {
                val magnifierSize = ((arg as androidx.compose.runtime.MutableState<*>).value as t1.l).a
                val manager = owner as X.m0_2
                val dragPosition = manager.i()
                // Unspecified offset unless a centre can be computed below.
                var center = 9205357640488583168L
                // Without a drag position, non-empty text and a handle, the centre keeps its
                // default.
                if (dragPosition != null) {
                    val text = manager.m()
                    if (text != null && text.q.length != 0) {
                        val handle = manager.r_2.value as M.O_2?
                        val handleCase = if (handle == null) -1 else X.o0_2.`$SwitchMap$M$O_2`[handle.ordinal]
                        if (handleCase != -1) {
                            val packedOffset = if (handleCase == 1 || handleCase == 2) {
                                manager.n().b shr 32
                            } else {
                                if (handleCase != 3) throw D2.U_2(0)
                                manager.n().b and 0xffffffffL
                            }
                            val offset = packedOffset.toInt()
                            val fieldState = manager.d
                            if (fieldState != null) {
                                val layout = fieldState.d()
                                if (layout != null) {
                                    val fieldState2 = manager.d
                                    if (fieldState2 != null) {
                                        val fieldText = fieldState2.a.a
                                        if (fieldText != null) {
                                            // The offset, mapped through manager.b.q, goes to
                                            // c_2.n with bounds 0 and the text length, and the
                                            // result picks the layout line.
                                            val charIndex = androidx.leanback.transition.c_2.n(
                                                manager.b.q(offset), 0, fieldText.q.length,
                                            )
                                            // Only the high 32 bits of the layout result are read,
                                            // as the raw bits of a Float.
                                            val x = Float.fromBits((layout.d(dragPosition.a_3) shr 32).toInt())
                                            val layoutResult = layout.a
                                            val paragraph = layoutResult.b
                                            val line = paragraph.d(charIndex)
                                            val lineStart = layoutResult.d(line)
                                            val lineEnd = layoutResult.e(line)
                                            val clampedX = androidx.leanback.transition.c_2.m(
                                                x, Math.min(lineStart, lineEnd), Math.max(lineStart, lineEnd),
                                            )
                                            // The centre is computed when t1.l.a matches the size
                                            // with 0L, or when x is within half the size's high 32
                                            // bits of clampedX. Otherwise the default stays.
                                            if (t1.l.a(magnifierSize, 0L) ||
                                                !(Math.abs(x - clampedX) > (magnifierSize shr 32).toInt() / 2)
                                            ) {
                                                val top = paragraph.f(line)
                                                // Midway between the line's top and
                                                // paragraph.b(line): a top of 10 and 30 gives 20.
                                                val centerY = (paragraph.b(line) - top) / 2 + top
                                                // The float bits of clampedX fill the high half and
                                                // those of centerY fill the low half.
                                                center = (clampedX.toRawBits().toLong() shl 32) or
                                                    (centerY.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                C0.b_2(center)
            }
            25 -> {
                val updateState = BoundAction(27, arg as ItemEntry)
                (owner as ScreenEvents).dispatch(updateState)
                Unit
            }
            26 -> {
                // Clears the flag, then retries compareAndSet until the copy with dialogItem =
                // null is stored against the value it was built from, so a concurrent update is
                // never overwritten by a stale copy.
                val state = arg as androidx.compose.runtime.MutableState<Any?>
                state.value = false
                val vm = owner as OverviewViewModel
                while (true) {
                    val prev = vm.uiStateFlow.value
                    val next = (prev as OverviewUiState).copy(
                        dialogItem = null,
                    )
                    if (vm.uiStateFlow.compareAndSet(prev, next)) break
                }
                Unit
            }
            27 -> {
                // The same dismiss loop as kind 26, run on PickerViewModel.uiState.
                val state = arg as androidx.compose.runtime.MutableState<Any?>
                state.value = false
                val vm = owner as PickerViewModel
                while (true) {
                    val prev = vm.uiState.value
                    val next = (prev as PickerUiState).copy(
                        dialogItem = null,
                    )
                    if (vm.uiState.compareAndSet(prev, next)) break
                }
                Unit
            }
            // Kind 28 reports the playlist's id. Every kind not matched above, negatives included,
            // plays the SongModel.
            28 -> {
                ((owner as CardAdapter).onItemClick as (Any?) -> Any?)((arg as PlaylistRow).playlist.id)
                Unit
            }
            else -> {
                (owner as SongsFragment).playerViewModel.play(arg as SongModel)
                Unit
            }
        }
    }
}
