/*
 * Acts as one of many one-argument lambdas, picked by the caseIndex fixed at construction. invoke
 * casts its argument to the type that case expects, then configures it, converts it or returns a
 * key from it. Cases 4 and 5 are inverse conversions between Offset and AnimationVector2D. Cases 6
 * to 8 return a full-line grid span, and cases 12 to 15 set a navigation argument's type. Several
 * cases only cast and return Unit, so all they do is make an argument of the wrong type throw.
 */
package app.premium

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.text.input.ImeAction
import androidx.navigation.NavType
import androidx.navigation.NavArgumentBuilder
import com.branodor.features.admin.data.model.DgoAccount
import com.branodor.features.music.data.model.ArtistModel
import com.branodor.features.music.data.model.PlaylistModel
import com.branodor.features.music.data.model.SongModel

/**
 * Lambdas de un argumento agrupadas por índice de caso.
 */
class CallbackDispatcher(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // The spec lasts 3600 ms. The value stays at -0.6 from 0 to 2200 ms, then climbs
                // to 1.6 by 3600 ms, and each keyframe's easing applies to the segment that starts
                // at it.
                val parpadeo = value as KeyframesSpec.KeyframesSpecConfig<Float>
                parpadeo.durationMillis = 3600
                with(parpadeo) { -0.6f at 0 using FastOutLinearInEasing }
                with(parpadeo) { -0.6f at 2200 using FastOutLinearInEasing }
                with(parpadeo) { 1.6f at 3600 using FastOutLinearInEasing }
                Unit
            }
            1 -> {
                value as List<*>
                Unit
            }
            2 -> {
                value as ImeAction
                Unit
            }
            3 -> {
                value as TraversableNode
                true
            }
            4 -> {
                val aspectRatio = value as Offset
                // Offset stores x's raw float bits in the upper 32 bits and y's in the lower 32.
                // The next line splits them into v1 and v2 unless the value is the unspecified
                // marker.
                val r = aspectRatio.packedValue
                // Valor empaquetado "no especificado": sin punto
                if ((r and 0x7FFFFFFF7FFFFFFFL) != 0x7FC000007FC00000L) AnimationVector2D(Float.fromBits((r shr 32).toInt()), Float.fromBits((aspectRatio.packedValue and 0xFFFFFFFFL).toInt())) else AnimationVector2D(Float.NaN, Float.NaN)
            }
            5 -> {
                val it = value as AnimationVector2D
                // Reverses case 4. The mask on v2 is needed because toLong sign-extends: a
                // negative v2 such as -1f would otherwise fill the upper half with ones and
                // overwrite v1.
                val aspectRatio = (it.v1.toRawBits().toLong() shl 32) or (it.v2.toRawBits().toLong() and 0xFFFFFFFFL)
                Offset(aspectRatio)
            }
            6 -> {
                value as LazyGridItemSpanScope
                // A span equal to maxLineSpan makes the item fill a whole row, and cases 7 and 8
                // do the same.
                GridItemSpan(value.maxLineSpan)
            }
            7 -> {
                value as LazyGridItemSpanScope
                GridItemSpan(value.maxLineSpan)
            }
            8 -> {
                value as LazyGridItemSpanScope
                GridItemSpan(value.maxLineSpan)
            }
            9 -> (value as ArtistModel).id
            10 -> (value as PlaylistModel).id
            11 -> (value as ArtistModel).id
            12, 13, 14, 15 -> {
                val navArgument = value as NavArgumentBuilder
                navArgument.type = NavType.StringType
                Unit
            }
            16 -> (value as DgoAccount).id
            17 -> (value as PlaylistModel).id
            18, 19, 20 -> {
                value as String
                Unit
            }
            21, 22 -> {
                value as SongModel
                Unit
            }
            23, 24, 25, 26 -> {
                value as String
                Unit
            }
            27, 28 -> {
                value as SongModel
                Unit
            }
            else -> {
                // Reached for every index above 28 and for any negative index.
                value as SongModel
                Unit
            }
        }
    }
}
