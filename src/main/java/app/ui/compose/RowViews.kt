package app.ui.compose

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView

/*
 * Written for the two helpers the TV home rows (TierCarouselView, ContinueWatchingRow) take from
 * app.ui.compose and nothing holds: a dp size in pixels for a view, and the row's title.
 */

/** [dp] in pixels at this view's density, truncated as the app's other dpToPx helpers do. */
fun View.dpToPxFromGroup(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

/** The white bold title above a row of cards, inset by the rows' 24dp side padding. */
fun createTitleTextView(context: Context, text: String): TextView =
    TextView(context).apply {
        this.text = text
        setTextColor(Color.WHITE)
        textSize = 18f
        typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
        val pad = dpToPxFromGroup(24)
        setPadding(pad, dpToPxFromGroup(8), pad, dpToPxFromGroup(8))
    }
