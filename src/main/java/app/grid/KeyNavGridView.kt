/*
 * A RecyclerView that handles D-pad up, down and left itself when it uses a GridLayoutManager,
 * moving focus by span group. Moves off the top or left edge go to the onNavigateUp and
 * onNavigateLeft callbacks. Up and down ask findFocusableIndex for a target in the neighbouring
 * group, scroll it to the span start, then post a ScrollToPositionTask. isChecked reports whether
 * focus is in the first span group; when that can't be determined, it reports whether the list can
 * no longer scroll up. Other keys, key-up events, other layout managers and focus outside an
 * adapter item all fall through to RecyclerView.
 */
package app.grid

import android.content.Context
import android.view.KeyEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tasks.ScrollToPositionTask
import app.ui.helpers.scrollToSpanStart
import kotlin.math.abs

class KeyNavGridView @JvmOverloads constructor(
    context: Context,
) : RecyclerView(context), Toggleable {
    /**
     * Both callbacks default to doing nothing, but the key is still consumed, so focus stays put
     * at the edge.
     */
    var onNavigateLeft: () -> Unit = { }
    var onNavigateUp: () -> Unit = { }

    override fun isChecked(): Boolean {
        // Without a grid manager, a focused child or a valid position, the answer falls back to
        // being scrolled to the top.
        val manager = layoutManager as? GridLayoutManager ?: return canScrollVertically(-1).not()
        val focusedChild = focusedChild ?: return canScrollVertically(-1).not()
        val position = getChildAdapterPosition(focusedChild)
        if (position == -1) return canScrollVertically(-1).not()
        // Group 0 is the first row; for example, in a 4-span grid of size-1 items, positions 0 to
        // 3 are group 0.
        return manager.spanSizeLookup.getSpanGroupIndex(position, manager.spanCount) == 0
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Action 0 is ACTION_DOWN; key-up events go straight to RecyclerView.
        if (event!!.action == 0) {
            val manager = layoutManager as? GridLayoutManager ?: return super.dispatchKeyEvent(event)
            val focusedChild = focusedChild ?: return super.dispatchKeyEvent(event)
            val position = getChildAdapterPosition(focusedChild)
            if (position == -1) return super.dispatchKeyEvent(event)
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_UP ->
                    if (manager.spanSizeLookup.getSpanGroupIndex(position, manager.spanCount) == NO_FLAG) {
                        onNavigateUp()
                        return true
                    } else {
                        val target = findFocusableIndex(manager, position, -1)
                        // If no item is found above, focus leaves the grid through onNavigateUp.
                        if (target != -1 && target != position) {
                            scrollToSpanStart(this, target)
                            // Posted so the task runs after this key event and after the scroll
                            // started on the line above.
                            post(
                                ScrollToPositionTask(
                                    manager,
                                    target,
                                    this,
                                    4,
                                ),
                            )
                            return true
                        }
                        onNavigateUp()
                        return true
                    }

                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    val target = findFocusableIndex(manager, position, 1)
                    if (target != -1 && target != position) {
                        scrollToSpanStart(this, target)
                        post(
                            ScrollToPositionTask(
                                manager,
                                target,
                                this,
                                4,
                            ),
                        )
                    }
                    // Down is always consumed, so on the last row focus does not leave the grid
                    // downward.
                    return true
                }

                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    // When a nested RecyclerView has focus on an item other than its first, the
                    // default handling moves left inside it.
                    if (focusedChild is RecyclerView) {
                        val innerFocused = focusedChild.focusedChild
                        if (innerFocused != null) {
                            val subPos = getChildAdapterPosition(innerFocused)
                            if (subPos != -1 && subPos > 0) {
                                return super.dispatchKeyEvent(event)
                            }
                        }
                    }
                    // Span index 0 is the first column, so left from there goes to the callback.
                    if (manager.spanSizeLookup.getSpanIndex(position, manager.spanCount) == NO_FLAG) {
                        onNavigateLeft()
                        return true
                    }
                    // Otherwise position - 1 is the item just to the left in the same row; if it
                    // isn't laid out, nothing moves but the key is still consumed.
                    manager.findViewByPosition(position - 1)?.requestFocus()
                    return true
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Focuses the item at [position], clamped to the last one; nothing when the grid is empty or
     * that item isn't laid out. Written from its caller (SeriesFragment, after a rebind) and the
     * same step the screens post (DispatchRunnable kinds 4 and 5).
     */
    fun focusChildAt(position: Int) {
        // For example, position 7 with 5 items focuses item 4; with no items, clamped is -1 and
        // nothing happens.
        val clamped = minOf(position, (adapter?.itemCount ?: 0) - 1)
        if (clamped >= 0) layoutManager?.findViewByPosition(clamped)?.requestFocus()
    }

    companion object {
        private const val NO_FLAG = 0

        // Walks span groups in the given direction: a full-width item is taken only if focusable,
        // otherwise the item whose span index is closest to the current one is chosen.
        @JvmStatic
        fun findFocusableIndex(
            manager: GridLayoutManager,
            position: Int,
            direction: Int,
        ): Int {
            val spanCount = manager.spanCount
            val currentSpanGroup = manager.spanSizeLookup.getSpanGroupIndex(position, spanCount)
            val spanSize = manager.spanSizeLookup.getSpanSize(position)
            // A full-width item counts as starting at span 0.
            val spanStart = if (spanSize >= spanCount) NO_FLAG else manager.spanSizeLookup.getSpanIndex(position, spanCount)
            var group = currentSpanGroup + direction
            // Moving up stops below group 0; moving down stops when no item has the next group
            // index.
            while (group >= NO_FLAG) {
                val totalItems = manager.itemCount
                var targetIndex: Int? = null
                // A linear scan for the first position in the group, so each step costs time in
                // proportion to the item count.
                for (i in NO_FLAG until totalItems) {
                    if (manager.spanSizeLookup.getSpanGroupIndex(i, manager.spanCount) == group) {
                        targetIndex = i
                        break
                    }
                }
                if (targetIndex == null) return -1
                if (manager.spanSizeLookup.getSpanSize(targetIndex) >= spanCount) {
                    // Only laid-out views are checked, so an off-screen full-width item is treated
                    // as unfocusable and skipped.
                    val child = manager.findViewByPosition(targetIndex)
                    if (child != null && child.isFocusable) {
                        return targetIndex
                    }
                    if (direction < 0 && group == 0) return -1
                    group += direction
                    continue
                }
                val groupTotal = manager.itemCount
                var closestIndex = -1
                var closestDelta = Int.MAX_VALUE
                for (i in NO_FLAG until groupTotal) {
                    if (manager.spanSizeLookup.getSpanGroupIndex(i, spanCount) == group) {
                        // For example, from span start 2 in a 4-span grid, items at spans 0 and 3
                        // give deltas 2 and 1, so the span-3 item wins. On a tie the lower
                        // position wins, because only a strictly smaller delta replaces it.
                        val delta = abs(manager.spanSizeLookup.getSpanIndex(i, spanCount) - spanStart)
                        if (delta < closestDelta) {
                            closestDelta = delta
                            closestIndex = i
                        }
                    }
                }
                // Returned even if that item isn't focusable or isn't laid out.
                return closestIndex
            }
            return -1
        }
    }
}
