/*
 * Gives a view a solid dark background while it holds focus and a transparent one after it loses
 * focus. Because setBackgroundColor replaces the background, any drawable the view had before is
 * lost.
 */
package app.home

import android.graphics.Color
import android.view.View

class FocusBackgroundListener(private val type: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (type) {
            0 -> {
                v.applyGrayFocus(hasFocus)
            }
            else -> {
                v.applyGrayFocus(hasFocus)
            }
        }
    }

    // Fondo oscuro al enfocar, transparente al perder el foco.
    private fun View.applyGrayFocus(hasFocus: Boolean) {
        setBackgroundColor(if (hasFocus) 0xFF1F1F38.toInt() else Color.TRANSPARENT)
    }
}
