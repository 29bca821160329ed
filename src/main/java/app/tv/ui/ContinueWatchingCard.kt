/*
 * Builds a 240dp-wide card for resuming playback: a 135dp framed poster with a thin bar along its
 * bottom edge and a one-line title below. The click handler picks one of two callbacks from the
 * bound item's type, so item must be set for a click to do anything. Focus swaps the frame
 * background, as in the other cards.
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
import com.branodor.features.home.data.model.ContinueWatchingModel

class ContinueWatchingCard(
    context: Context
) : LinearLayout(context) {
    /**
     * Read on each click; while it is null, clicks are ignored.
     */
    var item: ContinueWatchingModel? = null
    /**
     * Chosen when tipo equals "pelicula" in any letter case, so "PELICULA" also resumes as a
     * movie.
     */
    var onResumeMovie: (ContinueWatchingModel) -> Unit = {}
    /**
     * Fallback for every other tipo value, including types that are not series.
     */
    var onResumeSerie: (ContinueWatchingModel) -> Unit = {}

    private val container: FrameLayout
    internal val poster: ImageView
    internal val titleLabel: TextView
    internal val progressBar: View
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
        layoutParams = LayoutParams(dp(240), LayoutParams.WRAP_CONTENT)

        container = FrameLayout(context).apply {
            layoutParams = LayoutParams(dp(240), dp(135))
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

        // Starts with zero width and hidden, at the bottom-left of the poster frame; its color
        // matches the focused frame background. Nothing in this class sizes or shows it.
        progressBar = View(context).apply {
            layoutParams = FrameLayout.LayoutParams(0, dp(4), Gravity.START or Gravity.BOTTOM)
            setBackgroundColor(-0x1af6ec)
            visibility = View.GONE
        }
        container.addView(progressBar)
        addView(container)

        // Placed below the frame rather than over the poster, limited to one line with an ellipsis
        // at the end for long titles.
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
            container.background = if (hasFocus) placeholderBackground else frameBackground
        }
        setOnClickListener {
            val item = item ?: return@setOnClickListener
            // The comparison ignores case, unlike the exact matches on tipo in MediaCard.bind.
            if (item.tipo.equals("pelicula", ignoreCase = true)) {
                onResumeMovie(item)
            } else {
                onResumeSerie(item)
            }
        }
    }

    internal fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
