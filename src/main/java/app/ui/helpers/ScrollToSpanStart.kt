package app.ui.helpers

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls [recycler] to the first item of [position]'s row (its span group on a grid), so the row
 * is laid out before focus moves to [position]. Written from its callers (KeyNavGridView,
 * KeyAwareFrameLayout), which move focus to the item right after.
 */
fun scrollToSpanStart(recycler: RecyclerView, position: Int) {
    val manager = recycler.layoutManager
    val start = if (manager is GridLayoutManager) {
        position - manager.spanSizeLookup.getSpanIndex(position, manager.spanCount)
    } else position
    recycler.scrollToPosition(start)
}
