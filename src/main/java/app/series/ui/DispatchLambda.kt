/*
 * Runs many small callbacks through one function object. The constructor fixes [kind], and invoke
 * uses it to pick a branch. Each branch casts value, target and arg to the types it expects, so a
 * caller must pair each kind with matching objects; a mismatch only fails with a
 * ClassCastException when invoke runs. Kinds 15 and 16 work together: the kind-15 branch builds a
 * kind-16 instance that carries the computed outline, so every later draw reads the color again.
 * Any kind number not matched by a branch, negative ones included, runs the final launch branch.
 */
package app.series.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import app.catalog.CatalogUiState
import app.catalog.CatalogViewModel
import app.grid.GridUiState
import app.grid.GridViewModel
import app.indexed.IndexedKeyLambda
import app.items.ItemContentLambda
import app.items.ItemTypeLambda
import app.keys.KeyLambda
import app.library.LibraryItemLambda
import app.library.LibraryViewModel
import app.movies.ui.MoviesFragment
import app.observers.ObserverLambda
import app.playlist.PlaylistCard
import app.playlist.PlaylistFragment
import app.playlist.dpToPx
import app.results.ResultsState
import app.results.ResultsViewModel
import app.rows.RowController
import app.rows.RowItemLambda
import app.selectors.SelectorLambda
import app.ui.applyTabState
import app.widget.CardFrame
import com.branodor.features.series.data.model.SeriesModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/** Cuerpos de lambdas agrupados en una sola clase; [kind] elige el cuerpo que se ejecuta. */
class DispatchLambda(
    val kind: Int,
    val target: Any?,
    val arg: Any?
) : (Any?) -> Any? {

    /**
     * Builds the kind-14 instance, which keeps target and arg; the source parameter is not stored.
     */
    constructor(source: player.T4_2, target: v.w0_2, arg: androidx.compose.runtime.MutableState<Any?>) : this(14, target, arg)

    /**
     * Most branches return Unit. Kinds 23, 25 and 28 return a D.V0_2 built from their owner and
     * the added object, kind 24 returns a String, kind 15 returns the result of cache.a, and the
     * fallback returns K3.y_2(1).
     */
    override operator fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // The value is the selected position, and the season list is keyed by the series
                // model's id.
                val index = value as Int
                (target as SeriesDetailFragment).onSeasonSelected((arg as SeriesModel).id, index)
                Unit
            }
            1 -> {
                val id = value as String
                val fragment = target as SeriesFragment
                // The focused view inside arg is saved to focusMemory before onItemClick runs.
                // findFocus returns null when nothing in that hierarchy has focus.
                fragment.focusMemory.save((arg as View).findFocus())
                fragment.onItemClick(id)
                Unit
            }
            2 -> {
                val tab = value as LinearLayout
                val tag = tab.tag
                // Each tab's look depends on two inputs: whether its tag counts as selected for
                // the arg string, and whether the tab itself has focus right now.
                applyTabState(tab, (target as SeriesFragment).isTabSelected(tag, arg as String), tab.isFocused)
                Unit
            }
            3 -> {
                val id = value as String
                val fragment = target as MoviesFragment
                // This is the same save-then-click order as kind 1, applied to the movies screen.
                fragment.focusMemory.save((arg as View).findFocus())
                fragment.onItemClick(id)
                Unit
            }
            4 -> {
                val tab = value as LinearLayout
                val tag = tab.tag
                applyTabState(tab, (target as MoviesFragment).isTabSelected(tag, arg as String), tab.isFocused)
                Unit
            }
            5 -> {
                val color = value as Int
                // The stroke width is 2 dp, converted by the CardFrame in arg, and the color comes
                // from value.
                val width = (arg as CardFrame).dp(2)
                (target as GradientDrawable).setStroke(width, color)
                Unit
            }
            6 -> {
                val sheet = value as P.g_2
                (target as () -> Any?).invoke()
                // A null predicate counts as "close". So the sheet stays open only when a
                // predicate exists and returns false, and target's action has already run by then.
                val shouldClose = arg as (() -> Boolean)?
                if (shouldClose?.invoke() ?: true) {
                    sheet.close()
                }
                Unit
            }
            7 -> {
                val scope = value as F.r
                val state = target as androidx.compose.runtime.MutableState<Any?>
                // The items are read from the state at invocation time, so each call reflects the
                // current CatalogUiState list.
                val items = (state.value as CatalogUiState).items
                val key = KeyLambda(16)
                val size = items.size
                // The key, type and content lambdas all capture the same items list, so they index
                // the list that supplied size.
                val itemKey = IndexedKeyLambda(13, key, items)
                val itemType = ItemTypeLambda(10, items)
                val itemContent = ItemContentLambda(items, arg as CatalogViewModel, state, 3)
                val content = q0.d_2(itemContent, true, 802480018)
                (scope as F.i_2).t(size, itemKey, itemType, content)
                Unit
            }
            8 -> {
                val color = value as Int
                (target as PlaylistCard).border.setStroke(dpToPx(4, arg as Context), color)
                Unit
            }
            9 -> {
                // Only a false result shows a message. The view model's errorMessage is preferred,
                // and the fixed text is used when it is null.
                if (!(value as Boolean)) {
                    val error = (target as PlaylistFragment).viewModel.uiState.value.errorMessage
                    val message = error ?: "Error al crear playlist"
                    Toast.makeText(arg as Context, message, Toast.LENGTH_LONG).show()
                }
                Unit
            }
            10 -> {
                val color = value as Int
                // This is the same 4 dp stroke as kind 8, but it is applied to a bare
                // GradientDrawable.
                val width = dpToPx(4, arg as Context)
                (target as GradientDrawable).setStroke(width, color)
                Unit
            }
            11 -> {
                val layer = value as D0.P_2
                val offset = ((target as player.E3_2).d.k_2 as androidx.compose.runtime.MutableFloatState).floatValue
                // The height is the float stored in the low 32 bits of layer.B.
                val height = Float.fromBits((layer.B and 0xffffffffL).toInt())
                // The guard keeps NaN values out and prevents the division by height below. For
                // example, offset 50 and height 100 give (50 + 100) / 100 = 1.5, while height 0
                // skips all three layer updates.
                if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                    val fraction = ((arg as v.c_2).d() as Number).toFloat()
                    layer.h(d0.f2_2.d(layer, fraction))
                    layer.i(d0.f2_2.e(layer, fraction))
                    layer.r(D0.C_2.h(0.5f, (offset + height) / height))
                }
                Unit
            }
            12 -> {
                val interaction = value as D.U0_2
                // The interaction is wrapped together with arg, and the result replaces
                // target.a.value.
                val indication = D.I_2(arg as D.O0_2, interaction)
                (target as e0.b0_2).a.value = indication
                Unit
            }
            13 -> {
                val bounds = value as B0.B_2
                val block = e0.I_2(bounds, arg as d0.k5_2, null)
                (target as CoroutineScope).launch(block = block)
                Unit
            }
            14 -> {
                val offset = value as C0.e_2
                val scale = ((target as v.w0_2).y.value as Number).toFloat()
                // The high 32 bits of the packed long hold x and the low 32 bits hold y. Each half
                // is scaled by target.y.value.
                val scaledX = Float.fromBits((offset.a_3 shr 32).toInt()) * scale
                val scaledY = Float.fromBits((offset.a_3 and 0xffffffffL).toInt()) * scale
                val state = arg as androidx.compose.runtime.MutableState<Any?>
                // The state is written only when either scaled float differs from the stored pair.
                // For example, offset (10, 4) at scale 2 gives (20, 8), and no write happens if
                // the state already holds (20, 8).
                if (Float.fromBits(((state.value as C0.e_2).a_3 shr 32).toInt()) != scaledX
                    || Float.fromBits(((state.value as C0.e_2).a_3 and 0xffffffffL).toInt()) != scaledY
                ) {
                    // The pair is repacked the same way: x goes back into the high word and y into
                    // the masked low word.
                    val packed = (scaledX.toRawBits().toLong() shl 32) or (scaledY.toRawBits().toLong() and 0xffffffffL)
                    state.value = C0.e_2(packed)
                }
                Unit
            }
            15 -> {
                val cache = value as A0.f_2
                val size = cache.p.e()
                val layoutDirection = cache.p.layoutDirection
                // The outline is computed from the cache's current size and layout direction.
                val outline = (target as D0.T_2).a(size, layoutDirection, cache)
                // The draw callback is a kind-16 instance that keeps the outline and arg, and it
                // runs through kind 16 below.
                val draw = DispatchLambda(16, outline, arg as player.S4_2)
                cache.a(A0.e_2(0, draw))
            }
            16 -> {
                val scope = value as F0.d_2
                // The color is read from arg on every draw call, not captured once when the
                // outline is made.
                val color = (arg as player.S4_2).a()
                D0.C_2.m(scope, target as D0.C_2, color)
                Unit
            }
            17 -> {
                (target as runtime.state.Z).r.add(runtime.state.W_2(value, arg as z9.i_2))
                Unit
            }
            18 -> {
                // Values missing from the target set are ignored. For values in the set, the
                // scopes recorded for them in owner.q are queued on owner.s_3.
                if ((target as Set<*>).contains(value)) {
                    val owner = arg as runtime.state.Z
                    val scopes = owner.q.g(value)
                    if (scopes != null) {
                        val isSet = scopes is collections.H_2
                        val pending = owner.s_3
                        if (isSet) {
                            val set = scopes as collections.H_2
                            val elements = set.b
                            val metadata = set.a
                            // The metadata array is walked in groups, one long each, from index 0
                            // to lastIndex. If the array has fewer than two longs, nothing is
                            // visited.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    // The mask test decides whether a metadata word is scanned at
                                    // all. Inside a scanned word, each low byte under 128 picks
                                    // element (i shl 3) + j.
                                    if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // Ranuras ocupadas del grupo actual; el ultimo grupo puede tener menos de 8
                                        val count = 8 - (i - lastIndex).inv().ushr(31)
                                        for (j in 0 until count) {
                                            if ((slot and 0xffL) < 128L) {
                                                pending.a(elements[(i shl 3) + j] as z9.u_2)
                                            }
                                            slot = slot shr 8
                                        }
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            // A single recorded scope is stored directly rather than in a set, and
                            // it is queued without a scan.
                            pending.a(scopes as z9.u_2)
                        }
                    }
                }
                Unit
            }
            19 -> {
                (target as g0.q_2).z(value)
                // target.z always receives the value. The value is also added to the set when arg
                // supplies one.
                val set = arg as collections.H_2?
                set?.a(value)
                Unit
            }
            20 -> {
                val recomposer = target as runtime.state.B0_2
                var cause = arg as Throwable?
                var error = value as Throwable?
                synchronized(recomposer.c) {
                    if (cause != null) {
                        if (error != null) {
                            // A CancellationException as value is dropped. Any other error is
                            // attached to cause as a suppressed exception, so only the cause is
                            // stored in recomposer.e.
                            if (error is CancellationException) {
                                error = null
                            }
                            error?.let { cause?.addSuppressed(it) }
                        }
                    } else {
                        cause = null
                    }
                    recomposer.e = cause
                    // The state becomes ShutDown in every case, including when both cause and
                    // error are null.
                    recomposer.u.value = g0.v0_2.ShutDown
                }
                Unit
            }
            21 -> {
                val scope = value as F.r
                val controller = target as RowController
                val state = arg as androidx.compose.runtime.MutableState<Any?>
                // The three row items share one controller and state. They differ only in the
                // variant numbers 1, 2 and 3.
                F.r.a(scope, q0.d_2(RowItemLambda(controller, state, 1), true, 1129790282))
                F.r.a(scope, q0.d_2(RowItemLambda(controller, state, 2), true, 544951041))
                F.r.a(scope, q0.d_2(RowItemLambda(controller, state, 3), true, 1767553666))
                Unit
            }
            22 -> {
                val index = value as Int
                (target as RowController).select(arg as List<*>, index, false)
                Unit
            }
            23 -> {
                val observer = ObserverLambda(3, arg as LibraryViewModel)
                val owner = target as LifecycleOwner
                // The observer is added to the owner's lifecycle before the returned D.V0_2 is
                // built around owner and observer.
                owner.lifecycle.addObserver(observer)
                D.V0_2(6, owner, observer)
            }
            24 -> {
                val command = value as m1.g_2
                // The command that is the same instance as target gets a " > " prefix; all others
                // are padded with three spaces.
                val builder = StringBuilder(if ((target as m1.g_2) === command) " > " else "   ")
                val text = when (command) {
                    is m1.a_2 ->
                        "CommitTextCommand(text.length=" + command.a.q.length + ", newCursorPosition=" + command.b + ')'
                    is m1.t_2 ->
                        "SetComposingTextCommand(text.length=" + command.a.q.length + ", newCursorPosition=" + command.b + ')'
                    is m1.s_2 -> command.toString()
                    is m1.e_2 -> command.toString()
                    is m1.f_2 -> command.toString()
                    is m1.u_2 -> command.toString()
                    is m1.h_2 -> "FinishComposingTextCommand()"
                    is m1.d_2 -> "DeleteAllCommand()"
                    else -> {
                        // simpleName is null for anonymous classes, and the fallback label covers
                        // that case.
                        val name = command::class.simpleName
                        "Unknown EditCommand: " + (name ?: "{anonymous EditCommand}")
                    }
                }
                builder.append(text).toString()
            }
            25 -> {
                val observer = ObserverLambda(4, arg as GridViewModel)
                val owner = target as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                D.V0_2(8, owner, observer)
            }
            26 -> {
                val scope = value as G.v_2
                // This works like kind 7, but for grid items. It passes a null argument in the
                // slot between itemKey and itemType.
                val items = ((target as androidx.compose.runtime.MutableState<Any?>).value as GridUiState).items
                val key = SelectorLambda(19)
                val size = items.size
                val itemKey = IndexedKeyLambda(28, key, items)
                val itemType = ItemTypeLambda(24, items)
                val itemContent = LibraryItemLambda(1, items, arg as GridViewModel)
                val content = q0.d_2(itemContent, true, -1117249557)
                (scope as G.i_2).s(size, itemKey, null, itemType, content)
                Unit
            }
            27 -> {
                val scope = value as F.r
                val items = (target as ResultsState).items
                val size = items.size
                val itemType = ItemTypeLambda(29, items)
                val itemContent = LibraryItemLambda(3, items, arg as ResultsViewModel)
                val content = q0.d_2(itemContent, true, 802480018)
                (scope as F.i_2).t(size, null, itemType, content)
                Unit
            }
            28 -> {
                val effect = target as v.I_2
                val listeners = effect.a
                val listener = arg as v.F_2
                // The listener is registered before effect.b is set to true.
                listeners.b(listener)
                effect.b.value = true
                D.V0_2(10, effect, listener)
            }
            else -> {
                val block = v.y0_2(arg as v.z0_2, null)
                (target as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED, block = block)
                K3.y_2(1)
            }
        }
    }
}
