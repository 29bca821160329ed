/*
 * Puts six unrelated single-argument callbacks into one class: the integer kind picks the branch
 * that invoke runs, and the five untyped captured fields are cast to whatever that branch needs.
 * Kind 2 plays an episode, first asking for confirmation if it was completed. Kinds 1 and 4 pass a
 * list's size, keys and item renderer into a lazy scope. Kind 0 draws content plus a cursor line,
 * and kind 3 copies captured values into a text state. Any other kind applies a movement delta and
 * reports whether one existed. Each branch casts its captured values, so a kind that does not
 * match its constructor arguments fails with a ClassCastException.
 */
package app.playback

import X0.U0_2
import android.app.AlertDialog
import android.content.Context
import android.graphics.Paint
import android.view.View
import androidx.compose.runtime.MutableState
import app.compose.ActionHolder
import app.movies.state.ListItemRenderer
import app.movies.state.MoviesViewModel
import app.library.MusicState
import app.series.detail.SeriesDetailState
import app.series.ui.DialogClickListener
import app.series.ui.DismissFocusListener
import app.series.ui.PlayEpisodeAction
import app.series.ui.SeriesEpisodesFragment
import com.branodor.features.series.data.model.EpisodeModel
import com.branodor.features.series.data.model.EpisodeProgressModel
import com.branodor.features.series.data.model.SeriesModel
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.round
import z.E1_2

/**
 * Single-argument callbacks sharing one class; [kind] selects the behaviour and
 * the meaning of the captured values.
 */
class ComposeBlockLambda : (Any?) -> Any? {
    /**
     * Set once at construction and never changed; any value other than 0 to 4 falls to the last
     * branch, which expects a Float argument.
     */
    val kind: Int
    /**
     * The five captured fields hold different types in each kind, so their names fit only some
     * branches; kind 2, for instance, uses context as a fragment and bounds as a series.
     */
    val owner: Any?
    val context: Any?
    val bounds: Any?
    val measure: Any?
    val drawState: Any?

    constructor(owner: Any?, context: Any?, bounds: Any?, measure: Any?, drawState: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.context = context
        this.bounds = bounds
        this.measure = measure
        this.drawState = drawState
    }

    /** Form used for kind 3. */
    constructor(
        bounds: m1.v_2,
        owner: V.e_2,
        context: m1.j_2,
        measure: A6.e_2,
        drawState: M.y_2,
    ) : this(owner, context, bounds, measure, drawState, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Every kind except the last reaches the shared return of Unit at the end; the last
        // returns a Boolean.
        when (kind) {
            // An episode already completed asks before replaying it from the start;
            // any other episode plays directly.
            2 -> {
                val episode = value as EpisodeModel
                val fragment = context as SeriesEpisodesFragment
                val series = bounds as SeriesModel
                // Built before the completion check so that the dialog's positive button and the
                // direct path run the same action.
                val playEpisode = PlayEpisodeAction(
                    fragment,
                    series,
                    episode,
                    measure as String,
                    drawState as String,
                )
                // Key into the progress map, built from temporadaNumero and episodioNumero with
                // the pieces "t" and "-e".
                val progressKey = androidx.recyclerview.widget.d_2.e(
                    episode.temporadaNumero,
                    episode.episodioNumero,
                    "t",
                    "-e",
                )
                // A missing entry counts as not completed, so an episode with no recorded progress
                // plays without a prompt.
                val progress = (owner as SeriesDetailState).episodeProgresses[progressKey] as EpisodeProgressModel?
                if (progress != null && progress.completado) {
                    val dialogView: View? = fragment.view
                    // Read before the dialog is shown and handed to the dismiss listener; it is
                    // null when the fragment has no view.
                    val focusToRestore = dialogView?.findFocus()
                    val dialogContext: Context = fragment.requireContext()
                    AlertDialog.Builder(dialogContext)
                        .setTitle("Ya viste este capítulo")
                        .setMessage("Se reproducirá desde el principio. ¿Quieres verlo de nuevo?")
                        .setPositiveButton("Ver de nuevo", DialogClickListener(0, playEpisode))
                        .setNegativeButton("Cancelar", null)
                        .setOnDismissListener(DismissFocusListener(focusToRestore, 0))
                        .show()
                } else {
                    playEpisode.invoke()
                }
            }
            4 -> {
                val scope = value as F.r
                val keySelector = h1.E_2(1, 0.toByte())
                val items = owner as List<Any?>
                val size = items.size
                // Each index maps to keySelector applied to that item; items is the same list
                // given to the renderer, so index i means the same entry in both.
                val key = { index: Int -> keySelector.invoke(items[index]) }
                // Reads the item but yields null for every index.
                val contentType = { index: Int ->
                    items[index]
                    null
                }
                val renderer = ListItemRenderer(
                    items,
                    context as MusicState,
                    bounds as () -> Any?,
                    measure as (Any?) -> Any?,
                    drawState as (Any?) -> Any?,
                )
                val composable = q0.d_2(renderer, true, 2039820996)
                (scope as F.i_2).t(size, key, contentType, composable)
            }
            // Draws the content, then the cursor line at the selection start.
            0 -> {
                val drawScope = value as W0.I_2
                drawScope.a()
                // The cursor's alpha; at 0 only the content is drawn.
                val alpha = (owner as V.l).c.g()
                if (alpha != 0.0f) {
                    val textValue = bounds as m1.v_2
                    // Takes the int in the high 32 bits of b; for b = (5 shl 32) or 8, the
                    // position is 5.
                    val selectionStart = (textValue.b shr 32).toInt()
                    // The position is mapped through q before the layout is asked for its rect.
                    val offset = (context as m1.j_2).q(selectionStart)
                    val layout = (measure as M.b0_2).d()
                    // Without a layout the rect is all zeros, so the line has no height and is
                    // clamped to the left limit.
                    val cursorRect = if (layout != null) {
                        layout.a.c(offset)
                    } else {
                        androidx.compose.ui.geometry.Rect(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // The width comes from z applied to M.r0_2.a, floored and raised to at least 1
                    // so that a thin line still covers one pixel.
                    var width = floor(drawScope.z(M.r0_2.a))
                    if (width < 1.0f) {
                        width = 1.0f
                    }
                    val halfWidth = width / 2
                    // Clamped to the range halfWidth..maxX so the whole stroke stays on the
                    // canvas: with width 2 and a high half of e() reading 100, a rect edge at 99.2
                    // gives 100.2, which becomes 99.
                    var cursorX = cursorRect.a_3 + halfWidth
                    val canvasScope = drawScope.p
                    // The float in the high 32 bits of e(), minus half the line width, is the
                    // right limit.
                    val maxX = Float.fromBits((canvasScope.e() shr 32).toInt()) - halfWidth
                    if (cursorX > maxX) {
                        cursorX = maxX
                    }
                    // Checked after the right limit, so on a canvas narrower than the line the
                    // left limit wins.
                    if (cursorX < halfWidth) {
                        cursorX = halfWidth
                    }
                    // Odd widths sit on a half pixel so the line stays sharp.
                    val adjustedX = if (width.toInt() % 2 == 1) {
                        // Width 1 and x 10.8 give 10.5; width 2 and x 10.8 give 11.
                        floor(cursorX) + 0.5f
                    } else {
                        round(cursorX)
                    }
                    // Both ends share the adjusted x in their high 32 bits; the low 32 bits hold
                    // cursorRect.b for start and cursorRect.d for end, the float-pair layout
                    // Compose uses for Offset.
                    val start = (adjustedX.toRawBits().toLong() shl 32) or
                        (cursorRect.b.toRawBits().toLong() and 0xffffffffL)
                    val end = (adjustedX.toRawBits().toLong() shl 32) or
                        (cursorRect.d.toRawBits().toLong() and 0xffffffffL)
                    val brush = drawState as D0.V_2
                    val canvas = canvasScope.p.c
                    // The paint is cached on canvasScope.s, so it is created and given l(1) only
                    // once and reused on later draws.
                    var paint = canvasScope.s
                    if (paint == null) {
                        paint = D0.C_2.g()
                        paint.l(1)
                        canvasScope.s = paint
                    }
                    // The brush is applied with the alpha and e() first; each following check then
                    // writes a paint property only when it differs from the wanted value, skipping
                    // needless writes to the Android Paint.
                    brush.a(alpha, canvasScope.e(), paint)
                    if (paint.d != null) {
                        paint.f(null)
                    }
                    if (paint.b != 3) {
                        paint.d(3)
                    }
                    val androidPaint: Paint = paint.a
                    if (androidPaint.strokeWidth != width) {
                        paint.k(width)
                    }
                    if (androidPaint.strokeMiter != 4.0f) {
                        paint.a.strokeMiter = 4.0f
                    }
                    if (paint.a() != 0) {
                        paint.i(0)
                    }
                    if (paint.b() != 0) {
                        paint.j(0)
                    }
                    if (!androidPaint.isFilterBitmap) {
                        paint.g(1)
                    }
                    canvas.l(start, end, paint)
                }
            }
            1 -> {
                val scope = value as G.v_2
                // Same shape as kind 4, but with keySelector M.t0_2(12), the renderer's arguments
                // in a different order, and null passed as the third argument of s.
                val keySelector = M.t0_2(12)
                val items = owner as List<Any?>
                val size = items.size
                val key = { index: Int -> keySelector.invoke(items[index]) }
                val contentType = { index: Int ->
                    items[index]
                    null
                }
                val renderer = ListItemRenderer(
                    items,
                    context as (Any?) -> Any?,
                    bounds as ActionHolder,
                    measure as MoviesViewModel,
                    drawState as MutableState<Any?>,
                )
                val composable = q0.d_2(renderer, true, -1117249557)
                (scope as G.i_2).s(size, key, null, contentType, composable)
            }
            3 -> {
                val textState = value as V.x_2
                // node may be null; then e, f and g are all set to null.
                val node = (owner as V.e_2).a
                // Every field is overwritten on each call, so textState holds only the latest
                // captured values.
                textState.h = bounds as m1.v_2
                textState.i = context as m1.j_2
                textState.c = measure as A6.e_2
                textState.d = drawState as M.y_2
                textState.e = node?.E
                textState.f = node?.F
                textState.g = if (node != null) W0.l.h(node, X0.o0_2.t) as U0_2 else null
            }
            else -> {
                val floatValue = value as Float
                val endNodeState = owner as z.Q0_2
                // A null delta leaves every ref untouched, and the callback returns false.
                val delta = z.Q0_2.I(endNodeState.g)
                if (delta != null) {
                    val trackers = endNodeState.e as u4.c_2
                    // packed holds two floats: the high 32 bits go to tracker q and the low 32
                    // bits to r_2, both with the same time.
                    val packed = delta.a
                    val time = delta.b
                    (trackers.q as R0.e_2).a(Float.fromBits((packed shr 32).toInt()), time)
                    (trackers.r_2 as R0.e_2).a(Float.fromBits((packed and 0xffffffffL).toInt()), time)
                    val total = context as Ref.ObjectRef<Any?>
                    // Accumulates into the shared ObjectRef, so each call builds on the previous
                    // total.
                    val combined = (total.element as z.K0_2).a(delta)
                    total.element = combined
                    val fields = measure as E1_2
                    // The derived offset is written to bounds, and drawState is set to the
                    // negation of R0_2.a applied to the gap between that offset and the incoming
                    // float.
                    val centerOffset = fields.i(fields.e(combined.a))
                    (bounds as Ref.FloatRef).element = centerOffset
                    (drawState as Ref.BooleanRef).element = !z.R0_2.a(centerOffset - floatValue)
                }
                return delta != null
            }
        }
        return Unit
    }
}
