package app.series.ui

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.movies.ui.MovieDetailFragment

/** Margen derecho de 8 dp por item; [kind] indica que fragment convierte la medida. */
class SpacingDecoration(val host: Fragment, val kind: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        when (this.kind) {
            // Only the right edge is set; kind 0 needs a SeriesDetailFragment host, and any other
            // kind needs a MovieDetailFragment.
            0 -> outRect.right = (host as SeriesDetailFragment).dpToPx(8)
            else -> outRect.right = (host as MovieDetailFragment).toPx(8)
        }
    }
}
