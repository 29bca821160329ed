package app.movies.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.widget.TextView

/**
 * Written from its caller (MovieDetailFragment's genre row, whose chips take focus and the OK key):
 * a genre chip styled as the detail's genre chips are in TvStateCollector's kind 7 (light text,
 * translucent rounded fill with a thin light border), the border red while focused.
 */
class GenreChipView(context: Context) : TextView(context) {
    init {
        val density = resources.displayMetrics.density
        fun dp(v: Int) = (v * density).toInt()
        fun chip(stroke: Int) = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(0x28FFFFFF)
            cornerRadius = dp(5).toFloat()
            setStroke(dp(1), stroke)
        }
        textSize = 9f
        setTextColor(-637534209)
        setPadding(dp(5), dp(2), dp(5), dp(2))
        isFocusable = true
        background = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_focused), chip(0xFFE50914.toInt()))
            addState(intArrayOf(), chip(0x44FFFFFF))
        }
    }
}
