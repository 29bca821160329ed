/*
 * Builds a vertical card in code: a rounded frame holding a cropped poster, then premium and free
 * tag labels that start hidden, then a one-line title. Callers fill posterImage and titleView,
 * toggle the tags with setPremiumBadge and setFreeBadge, and assign onClick. All sizes pass
 * through dp, and onMeasure reshapes the frame to follow its width.
 */
package app.movies.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.grid.KeyboardStyles

/**
 * Vista de tarjeta con póster, insignias premium/gratis y título.
 */
class PlanCardView(context: Context) : LinearLayout(context) {

    val posterImage: ImageView
    private val premiumBadge: TextView
    private val freeBadge: TextView
    val titleView: TextView
    private val frame: FrameLayout
    /**
     * Defaults to a no-op, so a click before a handler is assigned does nothing.
     */
    var onClick: () -> Unit = {}

    private val premiumBadgeBackground: GradientDrawable =
        KeyboardStyles.createSolidBackground(0xFF1A1A2E.toInt(), dp(8).toFloat())

    private val freeBadgeBackground: GradientDrawable =
        KeyboardStyles.createSolidBackground(0xFFE50914.toInt(), dp(8).toFloat())

    init {
        orientation = VERTICAL
        isFocusable = true
        isClickable = true
        setPadding(dp(4), dp(4), dp(4), dp(4))

        // Poster
        posterImage = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(0xFF1A1A2E.toInt())
                cornerRadius = dp(6).toFloat()
            }
            // Clipping to the background outline rounds the image's corners to the same 6 dp
            // radius as its background.
            clipToOutline = true
            outlineProvider = ViewOutlineProvider.BACKGROUND
        }

        // Badge premium
        premiumBadge = TextView(context).apply {
            text = "PREMIUM"
            textSize = 10f
            gravity = Gravity.CENTER
            setTypeface(typeface, Typeface.BOLD)
            letterSpacing = 0.14f
            setTextColor(Color.WHITE)
            setPadding(dp(6), dp(3), dp(6), dp(3))
            background = KeyboardStyles.createTagBackground("PREMIUM", dp(6).toFloat())
            // GONE rather than INVISIBLE, so an unused tag takes no space and the title sits right
            // under the frame.
            visibility = View.GONE
        }

        // Badge free
        freeBadge = TextView(context).apply {
            text = "GRATIS"
            textSize = 10f
            gravity = Gravity.CENTER
            setTypeface(typeface, Typeface.BOLD)
            letterSpacing = 0.14f
            setTextColor(Color.WHITE)
            setPadding(dp(6), dp(3), dp(6), dp(3))
            background = KeyboardStyles.createTagBackground("GRATIS", dp(6).toFloat())
            visibility = View.GONE
        }

        // Frame con el póster
        frame = FrameLayout(context).apply {
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(0xFF1A1A2E.toInt())
                cornerRadius = dp(8).toFloat()
            }
            addView(posterImage, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ))
        }
        // The 170 dp height is only a starting value; onMeasure replaces it once the frame has a
        // width.
        addView(frame, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(170)))

        // Premium badge (debajo del frame)
        addView(premiumBadge, KeyboardStyles.createKeyLayoutParams().apply {
            topMargin = dp(4)
        })

        // Free badge (debajo del frame)
        addView(freeBadge, KeyboardStyles.createKeyLayoutParams().apply {
            topMargin = dp(4)
        })

        // Título
        titleView = TextView(context).apply {
            setTextColor(Color.WHITE)
            textSize = 11f
            setTypeface(KeyboardStyles.BOLD_TYPEFACE)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setPadding(dp(4), dp(4), dp(4), dp(4))
        }
        addView(titleView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = dp(4)
        })

        setOnFocusChangeListener { _, hasFocus ->
        }

        setOnClickListener {
            // Reads the onClick property on every click, so a lambda assigned later takes effect
            // without registering a new listener.
            onClick.invoke()
        }
    }

    fun dp(value: Int): Int {
        // Truncates toward zero: at density 1.5, dp(3) is 4.5 and becomes 4 pixels.
        return (value * resources.displayMetrics.density).toInt()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The first pass gives the frame its width; a positive width sets the frame height to
        // width times 1.5, so 200 px wide gives 300 px, and the card is measured again.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Mantener aspecto 2:3 para el poster (ancho x 1.5)
        val posterW = frame.measuredWidth
        if (posterW > 0) {
            val posterH = (posterW * 1.5f).toInt()
            val params = frame.layoutParams
            // Re-measures only when the height changed, so later passes at the same width measure
            // once and leave the params alone.
            if (params.height != posterH) {
                params.height = posterH
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    fun setFreeBadge(visible: Boolean) {
        freeBadge.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setPremiumBadge(visible: Boolean) {
        premiumBadge.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
