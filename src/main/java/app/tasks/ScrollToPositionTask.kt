package app.tasks

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Posted by KeyNavGridView after it scrolled toward [position]: focuses that item once the layout
 * has it, posting itself again up to [attempts] more times while it is not laid out yet.
 * Written from its caller.
 */
class ScrollToPositionTask(
    private val manager: RecyclerView.LayoutManager,
    private val position: Int,
    private val recycler: View,
    private val attempts: Int,
) : Runnable {
    override fun run() {
        val view = manager.findViewByPosition(position)
        if (view != null) {
            view.requestFocus()
        } else if (attempts > 0) {
            recycler.post(ScrollToPositionTask(manager, position, recycler, attempts - 1))
        }
    }
}
