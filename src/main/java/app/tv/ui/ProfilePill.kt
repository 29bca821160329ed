/*
 * Builds the pill as one horizontal row: a 28dp circle that stacks the initial under the avatar,
 * then the name and a points label that starts hidden. Callers fill the public views directly.
 * setPuntos shows or hides the points label, and setVip adds or removes the gold border on the
 * pill's own background drawable.
 */
package app.tv.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The TV home's profile pill (top right): the profile's avatar, or its initial when it has none,
 * and its name; a premium account's pill gets a gold border.
 */
class ProfilePill(context: Context) : LinearLayout(context) {
    /**
     * Declared before every field whose initializer calls dp, since property initializers run in
     * order; dp truncates, so at density 1.5 dp(6) is 9 px.
     */
    private val density = resources.displayMetrics.density
    private fun dp(value: Int) = (value * density).toInt()

    val avatarView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    val initialView = TextView(context).apply {
        setTextColor(Color.WHITE)
        textSize = 14f
        typeface = Typeface.DEFAULT_BOLD
        gravity = Gravity.CENTER
    }
    val nameView = TextView(context).apply {
        setTextColor(Color.WHITE)
        textSize = 14f
    }
    /** The rewards label (points or the join offer); hidden while there is none. */
    val pointsView = TextView(context).apply {
        setTextColor(0xFFFFC107.toInt())
        textSize = 12f
        visibility = GONE
    }
    /**
     * Kept as a field so setVip can restroke the same drawable the pill uses as its background.
     */
    private val pillBackground = GradientDrawable().apply {
        cornerRadius = dp(20).toFloat()
        setColor(0xE61A1A2E.toInt())
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(dp(6), dp(6), dp(14), dp(6))
        background = pillBackground
        // The oval background gives the circle its outline, and clipToOutline crops the square
        // avatar to that circle.
        val circle = FrameLayout(context).apply {
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(0xFFE50914.toInt())
            }
            clipToOutline = true
            addView(initialView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            // Added after the initial, so the avatar draws on top and the initial shows only where
            // the avatar has no image.
            addView(avatarView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
        addView(circle, LayoutParams(dp(28), dp(28)))
        addView(nameView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginStart = dp(8) })
        addView(pointsView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginStart = dp(10) })
    }

    /**
     * A null label hides the view; an empty string keeps it visible but blank.
     */
    fun setPuntos(label: String?) {
        pointsView.text = label
        pointsView.visibility = if (label == null) GONE else VISIBLE
    }

    /**
     * A stroke width of 0 for a non-premium account takes the border back off the shared drawable.
     */
    fun setVip(vip: Boolean) {
        pillBackground.setStroke(if (vip) dp(2) else 0, 0xFFFFC107.toInt())
    }
}
