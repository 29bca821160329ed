/*
 * On focus, swaps in the focused background and starts a glow pulse built on that same drawable
 * with glowStrokePx. On losing focus, stops the pulse, restores the unfocused background and asks
 * the host to hide the search bar.
 */
package app.ui2

import android.graphics.drawable.GradientDrawable
import android.view.View
import app.grid.FocusAnimator
import glow.GlowUpdater

/** OnFocusChangeListener de la barra de búsqueda de HomeFragment: pulso al enfocar; al perder el foco la oculta. */
internal class SearchFocusListener(
    private val focusedBg: GradientDrawable,
    private val unfocusedBg: GradientDrawable,
    private val host: HomeFragment,
    private val glowStrokePx: Float,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, focused: Boolean) {
        if (focused) {
            view.background = focusedBg
            FocusAnimator.startPulse(
                view,
                GlowUpdater(
                    focusedBg,
                    glowStrokePx,
                    1,
                ),
            )
        } else {
            // The pulse is stopped before the unfocused background returns.
            FocusAnimator.stopPulse(view)
            view.background = unfocusedBg
            host.hideSearchBar()
        }
    }
}
