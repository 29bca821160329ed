// Split out of UiHelpersKt.kt (an R8 merge of unrelated top-level helpers; it stays out of the
// build): the number format and the points guide (the cash-out steps in points and soles) that the
// rewards screens show, and the range check the guide uses.
package androidx.leanback.transition

import java.util.Locale
import plan.GuidePoints
import plan.StepGuide

fun formatThousands(value: Int): String {
    // Locale.US fixes the grouping separator to a comma whatever the device locale is. Example:
    // 1234567 becomes "1,234,567".
    val locale = Locale.US

    return String.format(
        locale,
        "%,d",
        *arrayOf<Any>(Integer.valueOf(value))
    )
}

/**
 * Tier multipliers come from 1, 5, 10 and max, with non-positive values dropped. Each tier needs
 * multiplier * min and is flagged when its multiplier equals max.
 */
fun buildZoomLevels(min: Int, max: Int, value: Int?): GuidePoints {
    val candidates = listOf(1, 5, 10, max)
    val positive = ArrayList<Int>()
    for (candidate in candidates) {
        if ((candidate as Number).toInt() > 0) {
            positive.add(candidate as Int)
        }
    }

    val tierValues = T7.q_2.C0(T7.q_2.c0(positive))
    val steps = ArrayList<StepGuide>(T7.r.P(tierValues, 10))

    for (goalStage in tierValues) {
        val multiplier = (goalStage as Number).toInt()
        val required = multiplier * min
        val attained = value != null && value >= required
        steps.add(
            StepGuide(
                multiplier,
                required,
                attained,
                multiplier == max
            )
        )
    }

    // Index of the first step not yet reached, or -1
    var stage = -1
    // When value is null, stage stays -1 and neither remaining nor progress reads current.
    if (value != null) {
        stage = steps.indexOfFirst { !it.reached }
    }

    val current = T7.q_2.j0(stage, steps) as StepGuide?

    var remaining = 0
    if (current != null && value != null) {
        remaining = current.points - value
    }

    // Example: min 100, value 350 and tiers ordered 1, 5, 10, 20 give requirements 100, 500, 1000
    // and 2000. That yields stage 1, remaining 150 and progress 0.7. Without current or value,
    // progress is 1.
    val progress = if (current != null && value != null) {
        coerceInFloatRange(value.toFloat() / current.points, 0.0f, 1.0f)
    } else {
        1.0f
    }

    return GuidePoints(
        min,
        steps,
        stage,
        remaining,
        progress
    )
}

fun coerceInFloatRange(value: Float, min: Float, max: Float): Float {
    if (min > max) {
        throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $max is less than minimum $min."
        )
    }
    if (value < min) {
        return min
    }
    if (value > max) {
        return max
    }
    return value
}
