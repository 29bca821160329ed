/*
 * Builds a fixed-size, focusable poster card in which an outer padded frame wraps a container that
 * stacks a rounded poster image and a hidden badge. Focus changes swap the container between two
 * prebuilt backgrounds and enlarge it slightly. Clicks are forwarded to the replaceable onClick
 * callback.
 */
package app.movies.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import app.grid.KeyboardStyles

class MovieCardView(context: Context) : FrameLayout(context) {
    /**
     * Both drawables are built once, when the card is constructed, and are only swapped on focus;
     * dp() works here because resources are available once the FrameLayout constructor has run.
     */
    private val normalBackground = createBackground(false)
    private val focusedBackground = createBackground(true)
    private val posterView: ImageView
    private val container: FrameLayout
    private val badgeView: TextView
    /**
     * Read at click time, so a callback assigned after construction is the one that gets invoked.
     */
    var onClick: () -> Unit = {}

    init {
        isFocusable = true
        isClickable = true
        layoutParams = LayoutParams(dp(120), dp(180))
        setPadding(dp(4), dp(4), dp(4), dp(4))

        posterView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            background = KeyboardStyles.createSolidBackground(0xFF1A1A2E.toInt(), dp(6))
            // Clipping to the background's outline keeps the cropped poster pixels inside the 6dp
            // rounded corners.
            clipToOutline = true
            outlineProvider = ViewOutlineProvider.BACKGROUND
        }

        // Container for poster + overlays
        container = FrameLayout(context).apply {
            background = normalBackground
        }
        container.addView(posterView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // "SERIE" badge — top left
        badgeView = TextView(context).apply {
            text = "SERIE"
            setTextColor(0xFFFFFFFF.toInt())
            textSize = 8f
            typeface = KeyboardStyles.BOLD_TYPEFACE
            setPadding(dp(4), dp(2), dp(4), dp(2))
            background = KeyboardStyles.createSolidBackground(0xFF1565C0.toInt(), dp(3))
            visibility = GONE
        }
        val badgeParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = android.view.Gravity.TOP or android.view.Gravity.START
            topMargin = dp(4)
            leftMargin = dp(4)
        }
        container.addView(badgeView, badgeParams)


        onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            container.background = if (hasFocus) focusedBackground else normalBackground
            // Scaling pivots on the container's centre, so a focused card grows into its 4dp
            // padding: the 112dp content width becomes about 117.6dp.
            container.scaleX = if (hasFocus) 1.05f else 1f
            container.scaleY = if (hasFocus) 1.05f else 1f
        }
        setOnClickListener {
            onClick()
        }
    }

    companion object {
        const val FLAG_NONE = 0x00
    }

    private fun createBackground(focused: Boolean) = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(if (focused) 0xFFE50914.toInt() else 0xFF1A1A2E.toInt())
        cornerRadius = dp(8).toFloat()
    }

    /**
     * Truncates toward zero: 4dp at density 1.5 gives 6px, and 1dp at density 0.75 gives 0px.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
