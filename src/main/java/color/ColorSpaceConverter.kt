/*
 * Maps a double in one of two orders: `kind` 0 applies `c_2.l` with `owner.e` and `owner.f`, then
 * `owner.n`; any other `kind` applies `owner.k_2` first, then `c_2.l`.
 */
package color

import E0.q_2
import androidx.leanback.transition.c_2
import kotlin.jvm.internal.Lambda

public class ColorSpaceConverter(public val owner: q_2, public val kind: Int) :
    Lambda<Double>(1), (Double) -> Double {
    override fun invoke(p1: Double): Double {
        when (kind) {
            0 -> {
                return owner.n.a(c_2.l(p1, owner.e, owner.f))
            }

            else -> {
                return c_2.l(owner.k_2.a(p1), owner.e, owner.f)
            }
        }
    }

}
