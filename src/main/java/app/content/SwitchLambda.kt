/*
 * Runs one of many unrelated callback bodies chosen by an integer fixed at construction, so one
 * Function1 type can serve every call site that builds it with a different selector and pair of
 * captured values. The single argument changes type with the selector: a SQLite connection for the
 * database writes, an index for radio playback and grid rows, a back-press callback, a color, a
 * text result, or a drawing or layout receiver. Each branch casts the argument and both captures
 * to the types it expects, then acts on those captured objects. Most branches return Unit; a few
 * build and return an object or a list.
 */
package app.content

import D.V0_2
import D.W0_2
import D.q0_2
import D.s0_2
import D.u0_2
import D0.P_2
import H.i0_2
import M.K0_2
import M.L0_2
import M.X_2
import M.b0_2
import M.d0_2
import U0.g0_2
import U0.h0_2
import W0.I_2
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import app.browse.ChannelCardView
import app.browse.LiveTvFragment
import app.compose.ActionHolder
import app.data.ContentMapper
import app.data.FavoriteStore
import app.data.LocalStore
import app.db.entity.ActiveSessionEntity
import app.db.entity.PlaybackProgressEntity
import app.db.entity.SearchIndexEntity
import app.dialog.InputResultHandler
import app.home.ChannelItemView
import app.home.PlaybackToggleTask
import app.home.RadioFragment
import app.lambda.IndexedLambda
import app.radio.list.RadioStationList
import app.search.TextResultHandler
import app.series.detail.SeriesDetailViewModel
import app.tv.ui.ItemClickAction
import com.branodor.features.home.data.model.HomeItemModel
import com.branodor.features.series.data.model.SeasonModel
import androidx.compose.runtime.MutableState
import h1.L_2
import kotlin.jvm.internal.Ref
import radio.viewmodel.RadioViewModel
import density.j_2
import u0.t_2

/**
 * Holds several lambda bodies in one class: [selector] picks the body that [invoke] runs,
 * [capture0] and [capture1] are the values that body captured.
 */
class SwitchLambda(
    val selector: Int,
    val capture0: Any?,
    val capture1: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Every branch returns on its own, and a selector paired with arguments of the wrong types
        // fails with ClassCastException at the first cast.
        when (selector) {
            // The argument is ignored; the item's id is stored with true in the captured map,
            // replacing any earlier value for that id.
            0 -> { (capture0 as t_2<String, Boolean>)[(capture1 as HomeItemModel).id] = true; return Unit }
            1 -> {
                val scope = p1 as g0_2
                val src = capture0 as q0_2
                val click = capture1 as h0_2
                // Branches 1 and 3 follow the same steps on different source types: the source's
                // flag chooses between g0_2.j and scope.g, and the second call gets an extra 0f.
                if (src.F) g0_2.j(scope, click, scope.P(src.D), scope.P(src.E))
                else scope.g(click, scope.P(src.D), scope.P(src.E), 0f)
                return Unit
            }
            2 -> {
                val scope = p1 as g0_2
                val src = capture0 as s0_2
                val packed = (src.D.invoke(scope) as j_2).a
                // high 32 bits hold x, low 32 bits hold y
                val width = (packed shr 32).toInt()
                // Masking keeps only the low 32 bits, so a packed value of (100 shl 32) or 50
                // gives width 100 and height 50.
                val height = (packed and 0xffffffffL).toInt()
                val click = capture1 as h0_2
                // The source's flag E chooses between g0_2.o and g0_2.r, and the second call also
                // gets null and 12.
                if (src.E) g0_2.o(scope, click, width, height)
                else g0_2.r(scope, click, width, height, null, 12)
                return Unit
            }
            3 -> {
                val scope = p1 as g0_2
                val src = capture0 as u0_2
                val click = capture1 as h0_2
                if (src.H) g0_2.j(scope, click, scope.P(src.D), scope.P(src.E))
                else scope.g(click, scope.P(src.D), scope.P(src.E), 0f)
                return Unit
            }
            // Branch 4 calls holder.a(view) before building the result, while branch 24 builds its
            // V0_2 with no other action.
            4 -> { val holder = capture0 as W0_2; val view = capture1 as View; holder.a(view); return V0_2(0, holder, view) }
            // Branches 5 and 6 pass the open connection and the captured entity to the store's w
            // method and return nothing.
            5 -> { val conn = p1 as androidx.sqlite.SQLiteConnection; (capture0 as LocalStore).store.w(conn, capture1 as ActiveSessionEntity); return Unit }
            6 -> { val conn = p1 as androidx.sqlite.SQLiteConnection; (capture0 as FavoriteStore).store.w(conn, capture1 as PlaybackProgressEntity); return Unit }
            7 -> {
                val conn = p1 as androidx.sqlite.SQLiteConnection
                val mapper = (capture0 as ContentMapper).rowMapper
                // A null list returns before any statement is prepared.
                val entries = (capture1 as List<SearchIndexEntity?>?) ?: return Unit
                // OR REPLACE means a row whose key already exists is overwritten rather than
                // rejected.
                val stmt = conn.k0("INSERT OR REPLACE INTO `search_index` (`id`,`content_id`,`tipo`,`titulo`,`titulo_normalizado`,`alterno_normalizado`,`poster_url`,`anio`,`puntuacion`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?)")
                // Null entries are skipped, the statement is reset after each row so the next one
                // can reuse it, and use closes it even if a row throws.
                stmt.use { s -> entries.forEach { if (it != null) { mapper.i(s, it); s.c0(); s.reset() } } }
                return Unit
            }
            8 -> {
                val position = p1 as Int
                // A position with no station returns without calling the view model.
                val item = (capture0 as RadioStationList).stationAt(position) ?: return Unit
                (capture1 as RadioViewModel).play(item)
                return Unit
            }
            9 -> {
                (capture0 as F9.d_2).b(null)
                return Unit
            }
            10 -> {
                val lineIndex = p1 as Int
                // The header supplies both the rows and the starting row index q for this line.
                val header = (capture0 as G.z_2).c(lineIndex)
                val rows = header.r as List<G.d_2>
                val measurer = capture1 as G.p_2
                val result = ArrayList<Pair<Int, t1.a_2>>(rows.size)
                // Row indices count up from header.q while columns accumulate spans: spans 1, 2, 1
                // with q = 5 give indices 5, 6, 7 at columns 0, 1, 3.
                var rowIndex = header.q
                var currentColumn = 0
                rows.forEach { row ->
                    val span = row.a.toInt()
                    result.add(Pair(rowIndex, t1.a_2(measurer.a(currentColumn, span))))
                    rowIndex++
                    currentColumn += span
                }
                return result
            }
            11 -> {
                val lineIndex = p1 as Int
                val source = capture0 as G.p_2
                val span = source.e.g(lineIndex)
                // Constraints for the whole line are taken from column 0 across the span that
                // source.e.g returns for this line.
                val constraints = source.a(0, span)
                val owner = capture1 as G.o_2
                return owner.a2(lineIndex, constraints, 0, span, owner.s)
            }
            12 -> {
                val receiver = capture0 as H.d_2
                // Each reference is used and then set to null, so a second run finds both null and
                // does nothing.
                receiver.D?.b()
                receiver.D = null
                val self = capture1 as H.e_2
                self.q?.P(Unit)
                self.q = null
                return Unit
            }
            13 -> { val host = capture0 as i0_2; host.r_2.i(capture1); return V0_2(1, host, capture1) }
            14 -> { return i0_2(capture0 as t0.e_2, p1 as Map<String, List<Any?>>, capture1 as t0.c_2) }
            // Runs once per chip; the ref ends up holding the last chip whose tag equals the
            // captured string, or keeps its old value if none match.
            15 -> { val chip = p1 as LinearLayout; if (chip.tag == capture0 as String) { (capture1 as Ref.ObjectRef<View>).element = chip }; return Unit }
            // If the focus pane holds focus, back only moves focus. Otherwise the callback is
            // disabled first so that onBackPressed reaches the next handler instead of this one,
            // and PlaybackToggleTask is then posted on the view with 0. Branch 21 does the same
            // for LiveTvFragment with 1.
            16 -> { val cb = p1 as androidx.activity.OnBackPressedCallback; val fragment = capture0 as RadioFragment; if (fragment.focusPane?.hasFocus() == true) { fragment.findFocusTarget()?.requestFocus() } else { cb.isEnabled = false; fragment.requireActivity().onBackPressed(); (capture1 as View).post(PlaybackToggleTask(cb, 0)) }; return Unit }
            // The border uses the full color, and the fill keeps its RGB with alpha 0x33, so
            // 0xFFFF0000 fills as 0x33FF0000; branch 20 does the same for ChannelCardView.
            17 -> { val color = p1 as Int; val px2 = (capture1 as ChannelItemView).dp(2); val shape = capture0 as GradientDrawable; shape.setStroke(px2, color); shape.setColor((color and 0xFFFFFF) or 0x33000000); return Unit }
            18 -> {
                val index = (p1 as H.l0_2).a
                val selected = (capture1 as ItemClickAction).currentState().selectedIndex
                (capture0 as Function2<Any?, Any?, Any?>).invoke(index, selected)
                return Unit
            }
            19 -> {
                val scope = p1 as g0_2
                val block = I.v_2(0, capture1 as ArrayList<Any?>)
                // The flag p is true only while block runs and is false again once it returns.
                scope.p = true
                block.invoke(scope)
                scope.p = false
                (capture0 as MutableState<*>).value
                return Unit
            }
            20 -> { val color = p1 as Int; val px2 = (capture1 as ChannelCardView).dp(2); val shape = capture0 as GradientDrawable; shape.setStroke(px2, color); shape.setColor((color and 0xFFFFFF) or 0x33000000); return Unit }
            21 -> { val cb = p1 as androidx.activity.OnBackPressedCallback; val fragment = capture0 as LiveTvFragment; if (fragment.focusPane?.hasFocus() == true) { fragment.findFocusTarget()?.requestFocus() } else { cb.isEnabled = false; fragment.requireActivity().onBackPressed(); (capture1 as View).post(PlaybackToggleTask(cb, 1)) }; return Unit }
            22 -> {
                val scope = p1 as I_2
                // scope.a() runs in every case, while drawing happens only when s or t is true.
                scope.a()
                val model = capture0 as b0_2
                if ((model.s.value as Boolean) || (model.t.value as Boolean)) {
                    F0.d_2.I(scope, capture1 as D0.r, 0L, 0L, 0f, null, 126)
                }
                return Unit
            }
            23 -> {
                val scope = p1 as g0_2
                val list = capture0 as List<Any?>
                // A null result from X_2.m skips the loop, and a pair whose offset lambda is null
                // uses 0L.
                X_2.m(list, (capture1 as d0_2).b as (() -> Any?)?)
                    ?.forEach { entry ->
                        val pair = entry as Pair<*, *>
                        val click = pair.first as h0_2
                        val offset = pair.second as (() -> Any?)?
                        g0_2.i(scope, click, if (offset != null) (offset.invoke() as j_2).a else 0L)
                    }
                return Unit
            }
            24 -> { return V0_2(4, capture0 as MutableState<*>, capture1 as B.l) }
            25 -> {
                val receiver = p1 as P_2
                val state = capture0 as L0_2
                val text = state.b
                val layoutState = state.a
                val layoutText = (layoutState.value as L_2?)?.a?.a
                var path: D0.j_2? = null
                // The path is built only when the stored text matches the text of the current
                // layout, so a stale or missing layout leaves the receiver untouched.
                if (text == layoutText) {
                    val layout = layoutState.value as L_2?
                    if (layout != null) {
                        val range = L0_2.c(capture1 as h1.e_2, layout)
                        if (range != null) {
                            val start = range.b
                            val end = range.c
                            path = layout.h(start, end)
                            val startBox = layout.b(start)
                            val last = end - 1
                            val endBox = layout.b(last)
                            val paragraphs = layout.b
                            // When paragraphs.d gives the same value for start and last, left is
                            // the smaller of the two boxes' a_3; otherwise left is 0.
                            val left = if (paragraphs.d(start) == paragraphs.d(last)) minOf(endBox.a_3, startBox.a_3) else 0f
                            // packs (left, top) into one long and negates both halves
                            path.h(((left.toRawBits().toLong() shl 32) or (startBox.b.toRawBits().toLong() and 0xffffffffL)) xor 0x8000000080000000UL.toLong())
                        }
                    }
                }
                // The receiver gets the path and true only when a range was found.
                if (path != null) {
                    receiver.o(K0_2(path))
                    receiver.f(true)
                }
                return Unit
            }
            26 -> {
                // The first list applies stored packed offsets directly, while the second
                // evaluates each offset lambda or uses 0L; either list may be null and is then
                // skipped.
                val listener = p1 as g0_2
                (capture0 as ArrayList<*>?)?.forEach { entry ->
                    val pair = entry as Pair<*, *>
                    g0_2.i(listener, pair.first as h0_2, (pair.second as j_2).a)
                }
                (capture1 as ArrayList<*>?)?.forEach { layout ->
                    val r = layout as Pair<*, *>
                    val offset = r.second as (() -> Any?)?
                    g0_2.i(listener, r.first as h0_2, if (offset != null) (offset.invoke() as j_2).a else 0L)
                }
                return Unit
            }
            27 -> {
                val season = p1 as SeasonModel
                // The season and view model are wrapped in IndexedLambda selector 12 and passed to
                // the holder's onAction instead of being run here.
                val action = IndexedLambda(12, capture1 as SeriesDetailViewModel, season)
                (capture0 as ActionHolder).onAction.invoke(action)
                return Unit
            }
            28 -> {
                // A null result clears the flag before it is forwarded, and a non-null result
                // leaves the flag unchanged; the handler receives the text either way.
                val text = p1 as String?
                if (text == null) (capture1 as MutableState<Boolean>).value = false
                (capture0 as TextResultHandler).onResult(text)
                return Unit
            }
            else -> {
                // Catches selector 29 and any other unmatched value, so an unexpected selector
                // also takes the InputResultHandler path.
                val text = p1 as String?
                if (text == null) (capture1 as MutableState<Boolean>).value = false
                (capture0 as InputResultHandler).onResult(text)
                return Unit
            }
        }
    }
}
