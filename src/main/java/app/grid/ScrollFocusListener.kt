/*
 * Focuses a RecyclerView item at a position on the recycler's next layout.
 */
package app.grid

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ScrollFocusListener(
    val recycler: RecyclerView,
    val position: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Detaches before acting so it runs once; an item still not laid out gets no focus.
        recycler.removeOnLayoutChangeListener(this)
        recycler.layoutManager?.findViewByPosition(position)?.requestFocus()
    }
}
