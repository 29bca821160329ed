package app.movies.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The detail's recommendations row spacing: app.series.ui.SpacingDecoration's kind 1 (an 8dp right
 * margin per item, in the movie detail's dp), split out since SpacingDecoration's kind 0 needs
 * the series detail screen, which is out of the build.
 */
class RecsSpacing(val host: MovieDetailFragment) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = host.toPx(8)
    }
}
