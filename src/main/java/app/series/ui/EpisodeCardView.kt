/*
 * Builds a fixed-width episode card entirely in code: a rounded poster frame with an overlaid
 * badge, then an optional tier tag and a one-line title stacked below it. The init block creates
 * and adds every child, so the public view fields are usable as soon as the card exists, and
 * callers fill them directly, for example by loading an image into posterView. setPremiumLock and
 * setTier only change children that already exist, and clicks are routed through the mutable
 * onClick property.
 */
package app.series.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.grid.KeyboardStyles

internal class EpisodeCardView(context: Context) : LinearLayout(context) {

    // ── Views ──────────────────────────────────────────────────────

    private val posterContainer: FrameLayout
    val posterView: ImageView
    val titleView: TextView
    val tierLabel: TextView
    val premiumBadge: TextView

    /**
     * Must stay declared above the init block, which installs this drawable as the poster
     * container's background.
     */
    val backgroundDrawable = KeyboardStyles.createSolidBackground(0xFF1A1A2E.toInt(), dpToPx(8).toFloat())
    val borderDrawable = KeyboardStyles.createSolidBackground(0xFFE50914.toInt(), dpToPx(8).toFloat())

    /**
     * Callback invoked when the card is clicked.
     */
    var onClick: () -> Unit = {}

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        isFocusable = true
        isClickable = true
        // dpToPx truncates its result, so on a density 2.75 screen this width is 330 px and each 4
        // dp padding is 11 px.
        layoutParams = LayoutParams(dpToPx(120), LayoutParams.WRAP_CONTENT)
        setPadding(dpToPx(4), dpToPx(4), dpToPx(4), dpToPx(4))

        // Poster container
        posterView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            background = KeyboardStyles.createSolidBackground(0xFF1A1A2E.toInt(), dpToPx(6).toFloat())
            // Clipping to the rounded background's outline keeps the center-cropped bitmap inside
            // the 6 dp corners, so it does not draw square over them.
            clipToOutline = true
            outlineProvider = ViewOutlineProvider.BACKGROUND
        }
        posterContainer = FrameLayout(context).apply {
            background = backgroundDrawable
            addView(posterView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }

        // Premium crown badge — hidden until setPremiumLock(true)
        premiumBadge = TextView(context).apply {
            text = "\uD83D\uDC51"
            textSize = 12f
            setPadding(dpToPx(5), dpToPx(2), dpToPx(5), dpToPx(2))
            val bg = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(0xB80A0A0F.toInt())
                cornerRadius = dpToPx(6).toFloat()
                setStroke(dpToPx(1), 0x8CFFC107.toInt())
            }
            background = bg
            visibility = GONE
        }
        // Added after the poster, so the badge draws on top of it in the top-end corner, 6 dp in
        // from the top and end edges.
        posterContainer.addView(premiumBadge, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END).apply {
            setMargins(0, dpToPx(6), dpToPx(6), 0)
        })

        addView(posterContainer, LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(180)))

        // Tier label — hidden until setTier is called
        tierLabel = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            textSize = 10f
            typeface = KeyboardStyles.BOLD_TYPEFACE
            letterSpacing = 0.14f
            setPadding(dpToPx(6), dpToPx(3), dpToPx(6), dpToPx(3))
            visibility = GONE
        }
        addView(tierLabel, KeyboardStyles.createKeyLayoutParams().apply {
            topMargin = dpToPx(4)
        })

        // Title text
        titleView = TextView(context).apply {
            setTextColor(0xBFFFFFFF.toInt())
            textSize = 13f
            gravity = Gravity.CENTER
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setPadding(dpToPx(4), dpToPx(4), dpToPx(4), dpToPx(4))
        }
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = dpToPx(4)
        })

        // Click listener
        setOnClickListener { onClick() }
    }

    /**
     * Multiplies by the screen density and truncates toward zero, so 6 dp at density 1.5 gives 9
     * px. It also works from property initializers because resources come from the context given
     * to the superclass.
     */
    fun dpToPx(dp: Int): Int =
        (dp * resources.displayMetrics.density).toInt()

    /** Show or hide the premium badge */
    fun setPremiumLock(locked: Boolean) {
        premiumBadge.visibility = if (locked) VISIBLE else GONE
    }

    /** Show the tier label with the given text */
    fun setTier(texto: String) {
        tierLabel.text = texto
        // The tag background is rebuilt from the text on every call, so a repeated call replaces
        // both the label and its style.
        tierLabel.background = KeyboardStyles.createTagBackground(texto, dpToPx(6).toFloat())
        tierLabel.visibility = VISIBLE
    }
}
