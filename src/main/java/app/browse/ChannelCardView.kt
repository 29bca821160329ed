/*
 * Builds a focusable, clickable horizontal row for one channel: a fixed-width number column, a
 * rotated tag in a narrow frame, a height-bounded logo and a crown view that starts hidden. The
 * child views are public fields that a binder fills. Click, long-click and focus behaviour comes
 * from three replaceable callback properties, which the listeners set in init read only when an
 * event fires. On each focus change, the background is replaced by a new drawable from
 * createBackground.
 */
package app.browse

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.grid.KeyboardStyles

class ChannelCardView(context: Context) : LinearLayout(context) {

    /**
     * Read once at construction and used by every dp call, so a card keeps the density of the
     * context it was built with.
     */
    val density: Float = context.resources.displayMetrics.density
    val numberView: TextView
    val logoView: ImageView
    val badgeView: TextView
    val crownView: TextView

    init {
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        isFocusable = true
        isClickable = true
        setPadding(dp(14), dp(12), dp(14), dp(12))
        background = createBackground(false)

        numberView = TextView(context).apply {
            setTextColor(0xFFAAAAAA.toInt())
            textSize = 21f
            typeface = KeyboardStyles.BOLD_TYPEFACE
            gravity = Gravity.CENTER
        }
        // The 54dp width does not depend on the number, so channel numbers of different lengths
        // leave the tag and logo columns aligned.
        addView(numberView, LayoutParams(dp(54), ViewGroup.LayoutParams.WRAP_CONTENT))

        badgeView = TextView(context).apply {
            textSize = 11f
            gravity = Gravity.CENTER
            setTypeface(typeface, Typeface.BOLD)
            letterSpacing = 0.14f
            setTextColor(Color.WHITE)
            setPadding(dp(6), dp(5), dp(6), dp(5))
            rotation = -90f
        }
        // The badge is measured 96dp wide and centred in a 30×96dp frame. After the -90° rotation
        // around its centre, it runs along the frame's 96dp height, matching the logo height.
        addView(FrameLayout(context).apply { addView(badgeView, FrameLayout.LayoutParams(dp(96), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)) }, LayoutParams(dp(30), dp(96)).apply { marginEnd = dp(4) })

        logoView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            adjustViewBounds = true
            // With adjustViewBounds, the fixed 96dp height sets the scale, and maxWidth keeps very
            // wide logos to at most 190dp.
            maxWidth = dp(190)
        }
        addView(logoView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(96)))

        crownView = TextView(context).apply {
            text = "\uD83D\uDC51"
            textSize = 16f
            // Stays GONE unless the binder makes it visible, so it takes no space in most rows.
            visibility = GONE
        }
        addView(crownView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { marginStart = dp(8) })

        // These lambdas read onClick, onLongClick and onFocusGained when the event happens, so
        // values assigned after construction, such as per bind, take effect. onFocusGained runs
        // only on gaining focus, but the background is rebuilt on both gain and loss.
        setOnFocusChangeListener { _, hasFocus -> background = createBackground(hasFocus); if (hasFocus) onFocusGained() }
        setOnClickListener { onClick() }
        // Returning true consumes the long press, so the click listener does not also fire for it.
        setOnLongClickListener { onLongClick(); true }
    }

    var onClick: () -> Unit = {}

    var onLongClick: () -> Unit = {}

    var onFocusGained: () -> Unit = {}

    /**
     * Returns a new drawable on every call. The focused version gets a translucent fill plus a 2dp
     * stroke. The unfocused version has a fully transparent fill and no stroke, so only the corner
     * radius is shared.
     */
    fun createBackground(isFocused: Boolean): GradientDrawable = GradientDrawable().apply {
        setCornerRadius(dp(10).toFloat())
        if (isFocused) {
            setColor(0x33E50914)
            setStroke(dp(2), 0xFFE50914.toInt())
        } else {
            setColor(0)
        }
    }

    /**
     * Truncates toward zero. For example, at density 2.625, dp(14) = 36.75 → 36 pixels.
     */
    fun dp(value: Int): Int = (value * density).toInt()
}
