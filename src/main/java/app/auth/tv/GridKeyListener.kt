/*
 * Moves the profile grid's selection on D-pad key-down events by asking the adapter to scroll to a
 * neighbouring index. That index comes from the holder's adapter position and the grid's current
 * span count. Key-up events and unbound holders are passed on unhandled.
 */
package app.auth.tv

import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.profile.ui.ProfileSlotAdapter

internal class GridKeyListener(
    private val fragment: ProfilesFragment,
    private val holder: ProfileViewHolder,
    private val adapter: ProfileSlotAdapter,
) : View.OnKeyListener {

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_DOWN) return false
        val rv = fragment.grid
        val lm = rv.layoutManager as? GridLayoutManager ?: return false
        val pos = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return false
        val cols = lm.spanCount
        // For example, position 7 in a 3-column grid is column 1.
        val col = pos % cols
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (col < cols - 1) {
                    if (pos + 1 < adapter.items.size) adapter.scrollToItem(pos + 1)
                }
                // Right is consumed even in the last column or at the list end, so focus never
                // leaves the grid to the right.
                true
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (col > 0) adapter.scrollToItem(pos - 1)
                // At column 0, returning false lets the system move focus out of the grid to the
                // left.
                col > 0
            }
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                // With position 7 and 3 columns, down targets 10, reached only if the list holds
                // at least 11 items; the key is consumed either way.
                val next = pos + cols
                if (next < adapter.items.size) adapter.scrollToItem(next)
                true
            }
            KeyEvent.KEYCODE_DPAD_UP -> {
                val prev = pos - cols
                if (prev >= 0) adapter.scrollToItem(prev)
                true
            }
            else -> false
        }
    }
}
