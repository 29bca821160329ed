/*
 * Supplies lambda bodies for the series detail screen, switching on mode. Mode 0 treats its
 * argument as a list scope: it adds a header item for the series and, when a season is present,
 * one row per episode of that season in sorted order. Any other mode treats its argument as a draw
 * scope and paints a square rounded box, with a separate border when D0.v_2.d says the two colours
 * differ, then a check mark drawn up to the current animation progress.
 */
package app.series.detail

import app.compose.ActionHolder
import android.content.Context
import android.graphics.Path
import com.branodor.features.series.data.model.SeasonModel
import com.branodor.features.series.data.model.SeriesModel
import contenttype.ListContentType
import player.Q_2
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import lists.ListKeyByIndex
import app.premium.PremiumLocks
import selectors.EpisodeKeys
import v.w0_2

/**
 * Fields are untyped because each mode reads them as different things: mode 0 as season, series,
 * context, view model, actions, locks and two mutable states; the other mode as three colour
 * states (season, series, viewModel), two stroke objects (context, firstState), two w0_2 progress
 * holders (actions, locks) and a path cache (secondState).
 */
class SeriesListContent(
    val season: Any?,
    val series: Any?,
    val context: Any?,
    val viewModel: Any?,
    val actions: Any?,
    val locks: Any?,
    val firstState: Any?,
    val secondState: Any?,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val scope = value as F.r
                val seasonModel = season as SeasonModel?
                val seriesModel = series as SeriesModel
                F.r.a(scope, q0.d_2(ScreenItemContent(0, seasonModel, seriesModel), true, -15977505))
                // A null season still gets the header item but no episode rows.
                if (seasonModel != null) {
                    // The sorted copy is the one list handed to the key, content-type and row
                    // builders, so index i means the same episode in all three.
                    val list = seasonModel.episodios.sortedWith(ItemComparator(1))
                    val episodeKeys = EpisodeKeys(10)
                    val size = list.size
                    val key = ListKeyByIndex(4, episodeKeys, list)
                    val contentType = ListContentType(3, list)
                    val detailViewModel = viewModel as SeriesDetailViewModel
                    val first = firstState as MutableState<Any?>
                    val second = secondState as MutableState<Any?>
                    val appContext = context as Context
                    val actionHolder = actions as ActionHolder
                    val premiumLocks = locks as PremiumLocks
                    val row = EpisodeItemContent(
                        list, appContext, seriesModel, detailViewModel, seasonModel,
                        actionHolder, premiumLocks, first, second
                    )
                    val itemContent = q0.d_2(row, true, 802480018)
                    (scope as F.i_2).t(size, key, contentType, itemContent)
                }
            }
            else -> {
                val drawScope = value as F0.d_2
                val boxColor = ((season as State<Any?>).value as D0.v_2).a
                val borderColor = ((series as State<Any?>).value as D0.v_2).a
                val radius = drawScope.z(Q_2.c)
                val borderStroke = context as F0.h_2
                val strokeWidth = borderStroke.a
                val halfStroke = strokeWidth / 2.0f
                // Width comes from the high 32 bits of drawScope.e(); every size and offset below
                // packs one float into both halves of a Long, so the box is square.
                val width = Float.fromBits((drawScope.e() shr 32).toInt())
                val sameColor = D0.v_2.d(boxColor, borderColor)
                val fill = F0.g_2.a
                if (sameColor) {
                    F0.d_2.k(
                        drawScope, boxColor, 0L,
                        (width.toRawBits().toLong() shl 32) or (width.toRawBits().toLong() and 0xffffffffL),
                        (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL), fill,
                        226
                    )
                } else {
                    // Worked example with strokeWidth 4, width 40, radius 10: the fill starts at
                    // (4,4) with size 32 and corner 6, and the border starts at (2,2) with size 36
                    // and corner 8, centred on the band between them.
                    val topLeft = (strokeWidth.toRawBits().toLong() shl 32) or (strokeWidth.toRawBits().toLong() and 0xffffffffL)
                    val innerSize = width - 2 * strokeWidth
                    val innerSizePacked = (innerSize.toRawBits().toLong() shl 32) or (innerSize.toRawBits().toLong() and 0xffffffffL)
                    // Clamped so a stroke wider than the corner radius gives square corners
                    // instead of a negative radius, e.g. radius 3 and stroke 4 give 0.
                    val innerRadius = Math.max(0.0f, radius - strokeWidth)
                    val innerRadiusBits = innerRadius.toRawBits()
                    F0.d_2.k(
                        drawScope, boxColor, topLeft, innerSizePacked,
                        (innerRadius.toRawBits().toLong() and 0xffffffffL) or (innerRadiusBits.toLong() shl 32), fill, 224
                    )
                    val halfStrokeBits = halfStroke.toRawBits().toLong()
                    val borderTopLeft = (halfStroke.toRawBits().toLong() and 0xffffffffL) or (halfStrokeBits shl 32)
                    val borderSize = width - strokeWidth
                    val borderSizeBits = borderSize.toRawBits().toLong()
                    val borderSizePacked = (borderSize.toRawBits().toLong() and 0xffffffffL) or (borderSizeBits shl 32)
                    val borderRadius = radius - halfStroke
                    F0.d_2.k(
                        drawScope, borderColor, borderTopLeft, borderSizePacked,
                        (borderRadius.toRawBits().toLong() shl 32) or (borderRadius.toRawBits().toLong() and 0xffffffffL), borderStroke,
                        224
                    )
                }
                val checkColor = ((viewModel as State<Any?>).value as D0.v_2).a
                val checkFraction = ((actions as w0_2).y.value as Number).toFloat()
                val crossCenterFraction = ((locks as w0_2).y.value as Number).toFloat()
                val size = Float.fromBits((drawScope.e() shr 32).toInt())
                // All three check points move with crossCenterFraction through h_2.s between the
                // fixed pairs shown, while the x of the start and end stays at 0.2 and 0.8 of the
                // size.
                val middleX = androidx.leanback.transition.h_2.s(0.4f, 0.5f, crossCenterFraction)
                val middleY = androidx.leanback.transition.h_2.s(0.7f, 0.5f, crossCenterFraction)
                val startY = androidx.leanback.transition.h_2.s(0.5f, 0.5f, crossCenterFraction)
                val endY = androidx.leanback.transition.h_2.s(0.3f, 0.5f, crossCenterFraction)
                val cache = secondState as player.L_2
                cache.a.g()
                val checkPath = cache.a
                checkPath.a.moveTo(0.2f * size, startY * size)
                val linePath: Path = checkPath.a
                linePath.lineTo(middleX * size, middleY * size)
                linePath.lineTo(0.8f * size, size * endY)
                val measure = cache.b
                measure.a.setPath(checkPath.a, false)
                // The segment receives the span from 0 to length times checkFraction: a measured
                // length of 30 with checkFraction 0.5 keeps the first 15 units.
                val segment = cache.c
                segment.g()
                // Keep only the part of the check mark that the animation has drawn so far
                measure.a(0.0f, measure.a.length * checkFraction, segment)
                val checkStroke = firstState as F0.h_2
                // Only cache.c, the trimmed segment, is drawn here, not the full path.
                F0.d_2.t(drawScope, cache.c, checkColor, checkStroke, 52)
            }
        }
    }
}
