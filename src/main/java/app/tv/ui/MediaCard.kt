/*
 * Builds a poster card sized from sizeDp: the frame is sizeDp wide and either square or one and a
 * half times as tall. Under the frame it stacks a badge, a live tag, a one-line title and a year
 * line, all laid out once in init. bind fills these from a HomeItemModel and an optional progress
 * fraction. It sets every optional view's visibility on each call, so a reused card keeps nothing
 * from its previous item. It then enqueues a poster image request sized by imageSize.
 */
package app.tv.ui

import android.content.Context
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

class MediaCard(
    sizeDp: Int,
    context: Context,
    square: Boolean
) : LinearLayout(context) {
    var item: HomeItemModel? = null
    var onClick: () -> Unit = {}

    private val container: FrameLayout
    private val poster: ImageView
    private val badgeLabel: TextView
    private val progressBar: View
    private val liveLabel: TextView

    private val titleLabel: TextView
    private val yearLabel: TextView
    /**
     * Card width in pixels; bind sets the progress bar width as a fraction of this value.
     */
    private val cardWidth = dp(sizeDp)
    /**
     * Raw numbers, not converted to pixels. sizeDp 100 gives 200 by 200 for square cards and 200
     * by 300 otherwise, a 2:3 shape that matches the frame.
     */
    private val imageSize = when {
        square -> Pair(sizeDp * 2, sizeDp * 2)
        else -> Pair(sizeDp * 2, sizeDp * 3)
    }
    private val frameBackground = KeyboardStyles.createSolidBackground(
        color = -0xe5e5d2,
        cornerRadiusPx = dp(8).toFloat()
    )
    private val placeholderBackground = KeyboardStyles.createSolidBackground(
        color = -0x1af6ec,
        cornerRadiusPx = dp(8).toFloat()
    )

    init {
        orientation = VERTICAL
        isFocusable = true
        isClickable = true
        layoutParams = LinearLayout.LayoutParams(cardWidth, LayoutParams.WRAP_CONTENT)

        container = FrameLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                cardWidth,
                dp(if (square) sizeDp else (sizeDp * 1.5).toInt())
            )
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

        // Gets no layout params here; they are supplied when it is added below the frame in the
        // addView calls that follow.
        badgeLabel = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(-0x1)
            textSize = 10f
            typeface = KeyboardStyles.BOLD_TYPEFACE
            letterSpacing = 0.14f
            setPadding(dp(6), dp(3), dp(6), dp(3))
            visibility = View.GONE
        }

        progressBar = View(context).apply {
            layoutParams = FrameLayout.LayoutParams(0, dp(3), Gravity.START or Gravity.BOTTOM)
            setBackgroundColor(-0x1af6ec)
            visibility = View.GONE
        }
        container.addView(progressBar)

        liveLabel = TextView(context).apply {
            gravity = Gravity.CENTER
            text = "EN VIVO"
            setTextColor(-0x1)
            textSize = 10f
            typeface = KeyboardStyles.BOLD_TYPEFACE
            letterSpacing = 0.14f
            setPadding(dp(6), dp(3), dp(6), dp(3))
            // The tag background is built once here because this text never changes; the badge
            // builds its own in bind.
            background = KeyboardStyles.createTagBackground("EN VIVO", dp(6).toFloat())
            visibility = View.GONE
        }

        // Children stack vertically in the order they are added: frame, badge, live tag, title,
        // year. The badge and live tag sit under the poster, not over it.
        addView(container)
        addView(
            badgeLabel,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                topMargin = dp(4)
            }
        )
        addView(
            liveLabel,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                topMargin = dp(4)
            }
        )

        titleLabel = TextView(context).apply {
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
        addView(titleLabel)

        yearLabel = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setTextColor(-0x66000001)
            textSize = 10f
            maxLines = 1
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(dp(6), dp(0), dp(6), dp(4))
            visibility = View.GONE
        }
        addView(yearLabel)

        setOnFocusChangeListener { _, hasFocus ->
            container.background = if (hasFocus) placeholderBackground else frameBackground
        }

        setOnClickListener { onClick() }
    }

    fun bind(item: HomeItemModel, progress: Float?) {
        this.item = item
        titleLabel.text = item.titulo
        // Exact, case-sensitive match on the channel type string.
        liveLabel.visibility = if (item.tipo == "canal_branodor") View.VISIBLE else View.GONE

        // The year shows only for films and series that carry anio; other types hide it even when
        // anio is set.
        val showYear = (item.tipo == "pelicula" || item.tipo == "serie") && item.anio != null
        if (showYear) {
            yearLabel.text = item.anio.toString()
            yearLabel.visibility = View.VISIBLE
        } else {
            yearLabel.visibility = View.GONE
        }

        val badge = item.badge
        if (badge != null) {
            badgeLabel.visibility = View.VISIBLE
            badgeLabel.text = badge
            // Rebuilt from the badge text on every bind, so the tag matches the current label.
            badgeLabel.background = KeyboardStyles.createTagBackground(badge, dp(6).toFloat())
        } else {
            badgeLabel.visibility = View.GONE
        }

        // Zero, negative or null progress hides the bar. Otherwise, with cardWidth 300 px and
        // progress 0.4, the width becomes 120 px. requestLayout is needed because changing the
        // params object in place does not trigger a new layout.
        if (progress != null && progress > 0f) {
            progressBar.visibility = View.VISIBLE
            val params = progressBar.layoutParams as FrameLayout.LayoutParams
            params.width = (cardWidth * progress).toInt()
            progressBar.requestLayout()
        } else {
            progressBar.visibility = View.GONE
        }

        val imageLoader = y4.a_2.a(poster.context)
        val requestBuilder = J4.h_2(poster.context)
        requestBuilder.c = item.poster
        requestBuilder.f(poster)
        requestBuilder.e(imageSize.first, imageSize.second)
        requestBuilder.b()
        imageLoader.enqueue(requestBuilder.a())
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
