/*
 * Builds a focusable vertical card with a rounded cover image above a one-line title, and keeps
 * the cover square. The constructor assembles the view tree and wires the focus and click
 * listeners. onMeasure then sets the cover container's height to its measured width. Callers fill
 * coverImage and titleView directly and assign onClick. The click listener reads onClick each time
 * it fires, so it can be set after construction.
 */
package app.music.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.grid.KeyboardStyles

/**
 * Card cuadrada con portada + título debajo.
 */
internal class CoverCardView(context: Context) : LinearLayout(context) {

    val coverImage: ImageView
    val titleView: TextView
    private val coverContainer: FrameLayout
    var onClick: () -> Unit = {}

    /**
     * Both backgrounds are built once per card and swapped by the focus listener, so a focus
     * change allocates nothing.
     */
    private val normalBackground = KeyboardStyles.createSolidBackground(0xFF1A1A2E.toInt(), dp(6).toFloat())
    private val focusedBackground = KeyboardStyles.createSolidBackground(0xFFE50914.toInt(), dp(6).toFloat())

    init {
        orientation = VERTICAL
        isFocusable = true
        isClickable = true
        setPadding(dp(8), dp(8), dp(8), dp(8))

        coverImage = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(0xFF1A1A2E.toInt())
                cornerRadius = dp(6).toFloat()
            }
            // clipToOutline with the BACKGROUND outline provider clips the CENTER_CROP bitmap to
            // the 6dp rounded corners of the image's own background, so the picture's corners are
            // cut instead of drawn square.
            clipToOutline = true
            outlineProvider = ViewOutlineProvider.BACKGROUND
        }
        coverContainer = FrameLayout(context).apply {
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(0xFF1A1A2E.toInt())
                cornerRadius = dp(6).toFloat()
            }
            addView(coverImage, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ))
        }
        // The height starts as WRAP_CONTENT, and onMeasure replaces it with the measured width.
        addView(coverContainer, LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ))

        titleView = TextView(context).apply {
            setTextColor(0xFFFFFFFF.toInt())
            textSize = 11f
            typeface = KeyboardStyles.BOLD_TYPEFACE
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setPadding(dp(6), dp(5), dp(6), dp(5))
        }
        addView(titleView, LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply { topMargin = dp(6) })

        // Only the card's own background changes on focus; the cover and title keep their colors.
        setOnFocusChangeListener { _, hasFocus ->
            background = if (hasFocus) focusedBackground else normalBackground
        }
        setOnClickListener { onClick() }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Hacer la portada cuadrada basándose en el ancho medido
        val w = coverContainer.measuredWidth
        // A zero width, for example before the parent has given a size, leaves the layout params
        // untouched.
        if (w > 0) {
            val lp = coverContainer.layoutParams
            // Comparing first means a second measure pass runs only once per width. A 160px-wide
            // container gets lp.height 160 and is measured again; the next onMeasure at the same
            // width skips the rerun.
            if (lp.height != w) {
                lp.height = w
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    /**
     * Converts dp to pixels by scaling with the screen density and truncating: at density 2.75,
     * dp(6) is 16.5, which becomes 16.
     */
    fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
