package app.tv.ui

import android.widget.LinearLayout
import android.widget.TextView
import app.grid.KeyboardStyles

/**
 * Paints a TV nav tab (a pill made by [createNavTab]) for its state: focused is a solid red pill,
 * selected a red outline over a red tint, any other the plain dark pill with a dimmed label.
 * Written from its callers (LiveTvFragment's tabs; the chip rows restyle their chips the same way
 * on selection and focus), which pass whether the tab is the selected one and has focus.
 */
fun updateTabState(tab: LinearLayout, selected: Boolean, focused: Boolean) {
    val density = tab.resources.displayMetrics.density
    val radius = (18 * density).toInt().toFloat()
    tab.background = when {
        focused -> KeyboardStyles.createSolidBackground(0xFFE50914.toInt(), radius)
        selected -> KeyboardStyles.createSolidBackground(0x33E50914, radius).apply {
            setStroke((2 * density).toInt(), 0xFFE50914.toInt())
        }
        else -> KeyboardStyles.createSolidBackground(0xFF1A1A2E.toInt(), radius)
    }
    (tab.getChildAt(0) as? TextView)?.setTextColor(if (focused || selected) 0xFFFFFFFF.toInt() else 0xFF9090A0.toInt())
}
