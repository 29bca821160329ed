/*
 * Runs at most one endless pulse animator per view, keyed weakly so an entry can go once its view
 * is collected.
 */
package app.grid

import app.anim.Mapper
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import java.util.WeakHashMap

object FocusAnimator {

    val PULSE_COLORS = intArrayOf(
        0xFFFF2244.toInt(), 0xFFFF8800.toInt(), 0xFFFFE600.toInt(),
        0xFF00E676.toInt(), 0xFF2979FF.toInt(), 0xFFAA00FF.toInt()
    )
    val animators = WeakHashMap<View, ValueAnimator>()

    fun startPulse(view: View, k1: (Int) -> Unit) {
        // Cancels any earlier pulse so repeated focus never leaves two animators on one view.
        stopPulse(view)
        // Runs 0 to 6 linearly every 3000 ms, repeating until stopPulse cancels it.
        val animator = ValueAnimator.ofFloat(0f, 6f).apply {
            duration = 3000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener(Mapper(view, k1))
        }
        animator.start()
        animators[view] = animator
    }

    fun stopPulse(view: View) {
        animators.remove(view)?.cancel()
    }
}
