package app.tv.ui

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.grid.KeyboardStyles

/**
 * A focusable, clickable tab of a TV chip row: a rounded pill holding one label ([label] in its
 * first child, where the screens look for it). Written from its callers (ChipRowLayout.addItem,
 * LiveTvFragment), which set its tag and listeners.
 */
fun createNavTab(context: Context, label: String): LinearLayout {
    val density = context.resources.displayMetrics.density
    fun dp(v: Int) = (v * density).toInt()
    return LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
        isFocusable = true
        isClickable = true
        setPadding(dp(16), dp(8), dp(16), dp(8))
        background = KeyboardStyles.createSolidBackground(0xFF1A1A2E.toInt(), dp(18).toFloat())
        addView(TextView(context).apply {
            text = label
            textSize = 14f
            setTextColor(0xFFFFFFFF.toInt())
            typeface = KeyboardStyles.BOLD_TYPEFACE
            maxLines = 1
        })
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { marginEnd = dp(8) }
    }
}
