package app.premium

import G.d_2
import G.m_2
import G.x_2
import androidx.navigation.NavType
import androidx.navigation.NavArgumentBuilder
import W0.F0_2
import X.W_2
import a.a_2
import com.branodor.features.admin.data.model.DgoAccount
import com.branodor.features.music.data.model.ArtistModel
import com.branodor.features.music.data.model.PlaylistModel
import com.branodor.features.music.data.model.SongModel
import v.K_2
import v.o_2
import v.y_2

/**
 * Lambdas de un argumento agrupadas por índice de caso.
 */
class CallbackDispatcher(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * caseIndex picks one behavior per instance; any value of another type throws
     * ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val parpadeo = value as K_2
                parpadeo.a = 3600
                parpadeo.a(-0.6f, 0).b = y_2.c
                parpadeo.a(-0.6f, 2200).b = y_2.c
                parpadeo.a(1.6f, 3600).b = y_2.c
                Unit
            }
            // Cases that only cast and return Unit act solely as type checks.
            1 -> {
                value as List<*>
                Unit
            }
            2 -> {
                value as m1.i_2
                Unit
            }
            3 -> {
                value as F0_2
                // This case always returns true for any value that casts.
                true
            }
            4 -> {
                val aspectRatio = value as C0.b_2
                // The mask clears each half's sign bit, so the marker matches with either sign.
                val r = aspectRatio.a_3
                // Valor empaquetado "no especificado": sin punto
                if ((r and 0x7FFFFFFF7FFFFFFFL) != 0x7FC000007FC00000L) o_2(Float.fromBits((r shr 32).toInt()), Float.fromBits((aspectRatio.a_3 and 0xFFFFFFFFL).toInt())) else W_2.a
            }
            5 -> {
                val it = value as o_2
                // The first float goes in the high 32 bits. With 1.0f and 2.0f this gives
                // 0x3F80000040000000, and masking the low word stops a negative second float from
                // filling the high bits.
                val aspectRatio = (it.a.toRawBits().toLong() shl 32) or (it.b.toRawBits().toLong() and 0xFFFFFFFFL)
                C0.b_2(aspectRatio)
            }
            6 -> {
                value as m_2
                d_2(a_2.b(x_2.b))
            }
            7 -> {
                value as m_2
                d_2(a_2.b(x_2.b))
            }
            8 -> {
                value as m_2
                d_2(a_2.b(x_2.b))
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
                // Indices above 28 and negative ones also end here.
                value as SongModel
                Unit
            }
        }
    }
}
