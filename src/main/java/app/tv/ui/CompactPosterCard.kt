/*
 * Builds a fixed 240dp-wide vertical card in code: a 135dp-tall framed poster area with a title
 * laid over its top-left corner, then a one-line subtitle and a meta line that starts hidden. The
 * class has no binding method. Its views are internal, so code elsewhere in the module fills them
 * and sets item and onClick. Focus changes swap the frame's background, and a click calls onClick
 * whether or not item is set.
 */
package app.tv.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.grid.KeyboardStyles
import com.branodor.features.home.data.model.HomeItemModel

class CompactPosterCard(
    context: Context
) : LinearLayout(context) {
    /**
     * Held for callers only; nothing in this class reads it, and the click listener does not check
     * it.
     */
    var item: HomeItemModel? = null
    var onClick: () -> Unit = {}

    private val container: FrameLayout
    internal val poster: ImageView
    internal val titleLabel: TextView
    internal val subtitleLabel: TextView
    internal val metaLabel: TextView
    /**
     * Frame used while the card is unfocused. The focus listener swaps it with
     * placeholderBackground, and both share the 8dp corner radius, so the outline clip keeps the
     * same shape.
     */
    private val frameBackground = KeyboardStyles.createSolidBackground(
        color = -0xe5e5d2,
        cornerRadiusPx = dp(8).toFloat()
    )
    private val placeholderBackground = KeyboardStyles.createSolidBackground(
        color = -0x1af6ec,
        cornerRadiusPx = dp(8).toFloat()
    )
    /**
     * Rectangle with 4dp corners and a fixed color; it is internal and is not attached to any view
     * in this class.
     */
    internal val scrimBackground = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(-0x34000000)
        cornerRadius = dp(4).toFloat()
    }

    init {
        orientation = VERTICAL
        isFocusable = true
        isClickable = true
        layoutParams = LayoutParams(dp(240), LayoutParams.WRAP_CONTENT)

        container = FrameLayout(context).apply {
            layoutParams = LayoutParams(dp(240), dp(135))
            // With the background as outline provider, the poster is clipped to the frame's
            // rounded 8dp corners.
            clipToOutline = true
            outlineProvider = ViewOutlineProvider.BACKGROUND
            background = frameBackground
        }

        poster = ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
            background = KeyboardStyles.createSolidBackground(-0xe5e5d2, cornerRadiusPx = dp(6).toFloat())
            clipToOutline = true
            outlineProvider = ViewOutlineProvider.BACKGROUND
        }
        container.addView(poster)

        // Added to the FrameLayout after the poster, so it draws on top of the image, pinned 6dp
        // in from the top-left.
        titleLabel = TextView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP or Gravity.START
            ).apply {
                topMargin = dp(6)
                leftMargin = dp(6)
            }
            setTextColor(-0x1)
            typeface = KeyboardStyles.BOLD_TYPEFACE
        }
        container.addView(titleLabel)
        addView(container)

        subtitleLabel = TextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = dp(4)
            }
            setTextColor(-0x1)
            textSize = 11f
            typeface = KeyboardStyles.BOLD_TYPEFACE
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(dp(6), dp(2), dp(6), dp(0))
        }
        addView(subtitleLabel)

        metaLabel = TextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            setTextColor(-0x66000001)
            textSize = 10f
            maxLines = 1
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(dp(6), dp(0), dp(6), dp(4))
            // Starts hidden and takes no space until other code makes it visible.
            visibility = View.GONE
        }
        addView(metaLabel)

        setOnFocusChangeListener { _, hasFocus ->
            container.background = if (hasFocus) placeholderBackground else frameBackground
        }

        setOnClickListener { onClick() }
    }

    /**
     * Converts dp to pixels and truncates; with density 1.5, dp(135) is 202.5 and becomes 202.
     */
    internal fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
