/*
 * Builds a focusable, clickable horizontal row for a channel list: a narrow box with a rotated
 * number label, a logo image, and two markers for "playing" and "premium" that start hidden.
 * Property initializers and init blocks run top to bottom, so children are added in that order,
 * and density must exist before any dp conversion. Focus changes swap the rounded background and
 * fire onFocusGained, while clicks and long clicks forward to the assignable callbacks, which do
 * nothing until set.
 */
package app.home

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.grid.KeyboardStyles.BOLD_TYPEFACE

/**
 * Custom View for channel list items with number box + logo.
 * Focused: translucent red tint + red stroke
 * Unfocused: transparent
 */
class ChannelItemView(context: Context) : LinearLayout(context) {
    var onClick: () -> Unit = {}
    var onLongClick: () -> Unit = {}
    var onFocusGained: () -> Unit = {}

    /**
     * Read once at construction, and the dp extension depends on it, so it has to be declared
     * before the first init block calls dp.
     */
    private val density = context.resources.displayMetrics.density

    init {
        // Horizontal: [number box 30dp] [logo] [♪] [👑]
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isFocusable = true
        isClickable = true
        setPadding(14.dp, 12.dp, 14.dp, 12.dp)
        background = createBackground(false)
    }

    val numberLabel = TextView(context).apply {
        textSize = 11f
        gravity = Gravity.CENTER
        setTypeface(typeface, Typeface.BOLD)
        letterSpacing = 0.14f
        setTextColor(Color.WHITE)
        setPadding(6.dp, 5.dp, 6.dp, 5.dp)
        // The text is rotated, not the box: -90° reads bottom-to-top.
        rotation = -90f
    }

    private val numberBox = FrameLayout(context).apply {
        // The label is laid out 96 dp wide and centered in the 30 dp box, so rotating it about its
        // center turns its long side vertical inside the box.
        addView(numberLabel, FrameLayout.LayoutParams(96.dp, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    init {
        // The numberBox is sized 30×96 dp; the 96 dp wide label inside it
        // is rotated so it fits the narrow box.
        val numParams = LinearLayout.LayoutParams(30.dp, 96.dp).apply { marginEnd = 4.dp }
        addView(numberBox, numParams)
    }

    val logoView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
        // With adjustViewBounds, the width follows the image's aspect ratio at the fixed 96 dp
        // height, capped by maxWidth.
        adjustViewBounds = true
        maxWidth = 190.dp
    }

    init {
        addView(logoView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 96.dp))
    }

    val playingIndicator = TextView(context).apply {
        text = "♪"
        setTextColor(0xFF5AD27E.toInt())
        textSize = 19f
        typeface = BOLD_TYPEFACE
        visibility = View.GONE
    }

    init {
        addView(playingIndicator, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            marginStart = 8.dp
        })
    }

    val premiumBadge = TextView(context).apply {
        text = "👑"
        textSize = 15f
        visibility = View.GONE
    }

    init {
        addView(premiumBadge, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            marginStart = 8.dp
        })

        setOnFocusChangeListener { _, hasFocus ->
            background = createBackground(hasFocus)
            if (hasFocus) onFocusGained()
        }

        setOnClickListener { onClick() }

        // Returning true consumes the long press, so the click listener does not also fire for it.
        setOnLongClickListener { onLongClick(); true }
    }

    private fun createBackground(gainFocus: Boolean): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 10.dp.toFloat()
            if (gainFocus) {
                setColor(0x33E50914)
                setStroke(2.dp, 0xFFE50914.toInt())
            } else {
                setColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * Truncates toward zero: at density 1.5, 14.dp is 21 and 5.dp is 7 (from 7.5).
     */
    private val Int.dp: Int get() = (this * density).toInt()

    companion object {
        const val STYLE_DEFAULT = 0
    }
}
