package player

import androidx.compose.runtime.MutableIntState
import kotlin.math.roundToInt

/**
 * One of the app's R8-merged lambda classes (kind selects the body), written from its caller in the build: kind 1 is
 * RewardsDiscountLambda's slider callback, which keeps the slider's value (whole soles: it steps by one) as the
 * discount. The callers of its other kinds are lost.
 */
class o2_2(private val state: Any?, private val kind: Int) : (Float) -> Unit {
    override fun invoke(value: Float) {
        if (kind == 1) (state as MutableIntState).intValue = value.roundToInt()
    }
}
