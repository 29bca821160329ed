package app.anim

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import app.grid.FocusAnimator

/**
 * Written from its caller, FocusAnimator.startPulse: maps the pulse animator's value (0 to 6, one
 * unit per colour of FocusAnimator.PULSE_COLORS) to a colour blended between the colour of its
 * unit and the next one (the last blends back into the first), hands it to [onColor] and redraws
 * [view].
 */
class Mapper(private val view: View, private val onColor: (Int) -> Unit) : ValueAnimator.AnimatorUpdateListener {
    private val evaluator = ArgbEvaluator()

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val colors = FocusAnimator.PULSE_COLORS
        val value = animation.animatedValue as Float
        val index = value.toInt().coerceIn(0, colors.size - 1)
        val next = colors[(index + 1) % colors.size]
        onColor(evaluator.evaluate(value - index, colors[index], next) as Int)
        view.invalidate()
    }
}
