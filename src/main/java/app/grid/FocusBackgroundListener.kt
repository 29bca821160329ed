/*
 * Swaps a view between two drawables on focus change, and depending on the mode value also adds a
 * pulse animation or a scale effect.
 */
package app.grid

import android.graphics.drawable.GradientDrawable
import android.view.View

class FocusBackgroundListener(
    val focusedDrawable: GradientDrawable,
    val normalDrawable: GradientDrawable,
    val mode: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, z: Boolean) {
        when (mode) {
            PulseAnimator -> {
                // Mode 0 starts the pulse when focus arrives and stops it when focus leaves.
                if (z) FocusAnimator.startPulse(
                    view,
                    GradientColorListener(focusedDrawable, 0)
                ) else FocusAnimator.stopPulse(view)
                view.background = if (z) focusedDrawable else normalDrawable
            }

            Static -> {
                view.background = if (z) focusedDrawable else normalDrawable
            }

            else -> {

                view.background = if (z) focusedDrawable else normalDrawable
                // Other modes also scale the view to 1.06 on focus and back to 1 on blur, over 120
                // ms.
                view.animate().scaleX(if (z) 1.06f else 1f)
                    .scaleY(if (z) 1.06f else 1f).setDuration(120).start()
            }
        }
    }

    companion object {
        const val PulseAnimator = 0
        const val Static = 1
    }
}
