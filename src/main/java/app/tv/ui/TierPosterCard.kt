/*
 * Builds a 16:9 card that is posterWidthDp wide, with a wide image, an optional GRATIS or PREMIUM
 * tag and a one-line title stacked below. bind loads the banner, or the poster when there is no
 * banner, at a fixed 480 by 270 request size. It picks the tag from mostrarTier and esGratis.
 * Those two settings are read only inside bind, so they must be set before it is called; changing
 * them later has no effect until the next bind.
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

class TierPosterCard(
    context: Context,
    posterWidthDp: Int
) : LinearLayout(context) {
    var item: HomeItemModel? = null

    var onClick: () -> Unit = {}

    private val container: FrameLayout
    private val poster: ImageView
    private val titleLabel: TextView
    private val tierFreeBackground = KeyboardStyles.createSolidBackground(
        color = -0xeeeede,
        cornerRadiusPx = dp(8).toFloat()
    )
    private val tierPremiumBackground = KeyboardStyles.createSolidBackground(
        color = -0x1af6ec,
        cornerRadiusPx = dp(8).toFloat()
    )
    private val tierLabel: TextView
    /**
     * When false, bind hides the tag entirely and never calls esGratis.
     */
    var mostrarTier: Boolean = true
    /**
     * Decides the tag text for each item. The default returns true, so every tagged card reads
     * GRATIS unless this is replaced.
     */
    var esGratis: (HomeItemModel) -> Boolean = { _ -> true }

    init {
        orientation = VERTICAL
        isFocusable = true
        isClickable = true
        layoutParams = LayoutParams(
            dp(posterWidthDp),
            LayoutParams.WRAP_CONTENT
        )

        container = FrameLayout(context).apply {
            // Height is computed in dp with integer division before conversion: a width of 200
            // gives 1800 / 16 = 112, not 112.5.
            layoutParams = LayoutParams(dp(posterWidthDp), dp(posterWidthDp * 9 / 16))
            clipToOutline = true
            outlineProvider = ViewOutlineProvider.BACKGROUND
            // Starts with the unfocused background. The focus listener switches it to
            // tierPremiumBackground and back, whatever the item's tier.
            background = tierFreeBackground
        }

        poster = ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
            background = KeyboardStyles.createSolidBackground(-0xeeeede, cornerRadiusPx = dp(6).toFloat())
            clipToOutline = true
            outlineProvider = ViewOutlineProvider.BACKGROUND
        }

        container.addView(poster)
        addView(container)

        tierLabel = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(-0x1)
            textSize = 10f
            typeface = KeyboardStyles.BOLD_TYPEFACE
            letterSpacing = 0.14f
            setPadding(dp(6), dp(3), dp(6), dp(3))
            visibility = View.GONE
        }
        addView(
            tierLabel,
            KeyboardStyles.createKeyLayoutParams().apply {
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
            textSize = 12f
            typeface = KeyboardStyles.BOLD_TYPEFACE
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(dp(8), dp(5), dp(8), dp(5))
        }
        addView(titleLabel)

        setOnFocusChangeListener { _, hasFocus ->
            container.background = if (hasFocus) tierPremiumBackground else tierFreeBackground
        }

        setOnClickListener { onClick() }
    }

    fun bind(item: HomeItemModel) {
        this.item = item
        titleLabel.text = item.titulo
        // Uses the banner and falls back to poster only when banner is null.
        val url = item.banner ?: item.poster
        val imageLoader = y4.a_2.a(poster.context)
        val requestBuilder = J4.h_2(poster.context)
        requestBuilder.c = url
        requestBuilder.f(poster)
        // Fixed request size in a 16:9 ratio, regardless of posterWidthDp.
        requestBuilder.e(480, 270)
        requestBuilder.b()
        imageLoader.enqueue(requestBuilder.a())
        if (mostrarTier) {
            val esGrat = esGratis(item)
            val texto = if (esGrat) "GRATIS" else "PREMIUM"
            tierLabel.text = texto
            // Rebuilt from the chosen text on every bind, so the background follows the current
            // tag.
            tierLabel.background = KeyboardStyles.createTagBackground(texto, dp(6).toFloat())
            tierLabel.visibility = View.VISIBLE
        } else {
            tierLabel.visibility = View.GONE
        }
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
