/*
 * Moves focus on D-pad presses for several screens, casting holder and data to the types each kind
 * expects. Every kind acts only on ACTION_DOWN, so the matching key-up returns false and goes on
 * to other handlers. Kinds 0 and 1 walk rows of chips and drop to a grid below the last row. Kinds
 * 2 and 3 step along a horizontal RecyclerView and move focus in a posted runnable. Kind 4 walks
 * the visible text entries, and the remaining kind scrolls a ScrollView. Returning true consumes
 * the key, so an arrow that a branch handles never reaches the default focus search.
 */
package app.home

import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.browse.LiveTvFragment
import app.drawable.RewardsFragment
import app.grid.ChipRowLayout
import app.movies.ui.MoviePositionHolder
import app.music.ui.ArtistFragment
import app.rows.CardRowAdapter
import app.series.ui.ActionViewHolder
import app.series.ui.DelayedFocusRunnable
import app.series.ui.SeasonAdapter

/** D-pad key handling shared by several TV screens; [kind] selects the screen-specific behaviour. */
class FocusKeyListener(
    val kind: Int,
    val holder: Any?,
    val data: Any?,
) : View.OnKeyListener {

    /**
     * If holder or data does not match the types a kind casts to, the cast throws
     * ClassCastException, so whoever builds the listener must pair each kind with the right
     * objects.
     */
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        when (kind) {
        0 -> {
            if (event.action != KeyEvent.ACTION_DOWN) return false
            val row = holder as ChipRowLayout
            val currentRowLayout = row.findRow(view)
            // If the view is not found in any row, currentIndex falls back to 0, so LEFT then acts
            // as if the view were at the start of its row.
            val currentIndex = currentRowLayout?.indexOfChild(view) ?: 0
            val fragment = data as RadioFragment

            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    val nextRowLayout = row.getNextRow(view)
                    // From the last chip row, getNextRow gives null and focus drops to the station
                    // grid. If that grid is also null, nothing gains focus, but the key is still
                    // consumed.
                    val targetView = nextRowLayout?.getChildAt(0) ?: fragment.stationGrid
                    targetView?.requestFocus()
                    return true
                }
                KeyEvent.KEYCODE_DPAD_UP -> {
                    val prevRowLayout = row.getPreviousRow(view)
                    // On the top row, focus stays on the current view rather than leaving the chip
                    // area.
                    val targetView = prevRowLayout?.getChildAt(0) ?: view
                    targetView.requestFocus()
                    return true
                }
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (currentIndex > 0) {
                        currentRowLayout?.getChildAt(currentIndex - 1)?.requestFocus()
                        return true
                    }
                    // LEFT at index 0 calls the fragment's factory() only on the first row; on
                    // later rows the key is consumed and nothing else happens.
                    if (row.isInFirstRow(view)) {
                        fragment.factory()
                    }
                    return true
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    // The last chip in a row keeps focus on RIGHT, because the key is consumed
                    // without moving focus.
                    if (currentRowLayout != null && currentIndex < currentRowLayout.childCount - 1) {
                        currentRowLayout.getChildAt(currentIndex + 1).requestFocus()
                    }
                    return true
                }
            }
            return false
        }
        1 -> {
            if (event.action != KeyEvent.ACTION_DOWN) return false
            val currentRow = holder as LinearLayout
            val currentIndex = currentRow.indexOfChild(view)
            val fragment = data as LiveTvFragment
            // categoryIndex is -1 when the row is not in categoryLayouts. DOWN then targets index
            // 0, the first row, and UP finds nothing, so focus stays put.
            val categoryIndex = fragment.categoryLayouts.indexOf(currentRow)
            val categoryLayouts = fragment.categoryLayouts

            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    // Example: with three category rows and categoryIndex 2, getOrNull(3) is null,
                    // so focus goes to channelGrid.
                    val nextRow = categoryLayouts.getOrNull(categoryIndex + 1)
                    val targetView =
                        (nextRow as LinearLayout?)?.getChildAt(0) ?: fragment.channelGrid
                    targetView?.requestFocus()
                    return true
                }
                KeyEvent.KEYCODE_DPAD_UP -> {
                    val prevRow =
                        categoryLayouts.getOrNull(categoryIndex - 1) as LinearLayout?
                    val targetView = prevRow?.getChildAt(0) ?: view
                    targetView.requestFocus()
                    return true
                }
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (currentIndex > 0) {
                        currentRow.getChildAt(currentIndex - 1).requestFocus()
                        return true
                    }
                    // Only the first category row hands LEFT at index 0 to viewModelFactory();
                    // lower rows consume the key.
                    if (categoryIndex == 0) {
                        fragment.viewModelFactory()
                    }
                    return true
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (currentIndex < currentRow.childCount - 1) {
                        currentRow.getChildAt(currentIndex + 1).requestFocus()
                    }
                    return true
                }
            }
            return false
        }
        2 -> {
            if (event.action != KeyEvent.ACTION_DOWN) return false
            // The listener sits on the item view itself, so its direct parent must be the
            // RecyclerView with a LinearLayoutManager; otherwise the key is left unhandled.
            val parentAny = view.getParent()
            val rv = parentAny as? RecyclerView
            val lm = rv?.layoutManager as? LinearLayoutManager
            if (rv == null || lm == null) return false
            val pos = (holder as ActionViewHolder).bindingAdapterPosition
            val adapter = data as SeasonAdapter
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                // When nextFocusUpId is -1, or no view with that id exists under the root view, UP
                // is still consumed and focus stays in the row.
                if (adapter.nextFocusUpId != -1) {
                    val target = view.getRootView().findViewById<View>(adapter.nextFocusUpId)
                    if (target != null) {
                        target.requestFocus()
                        return true
                    }
                }
                return true
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                // The checks keep newPos within 0 until seasons.size. Example: at position 0, LEFT
                // gives -1 and stops; at position 4 of five seasons, RIGHT gives 5, which equals
                // the size, and stops.
                val newPos = pos - 1
                if (newPos < 0) return true
                if (newPos >= adapter.seasons.size) return true
                rv.i0(newPos)
                // The focus change is posted, so it runs after this key event and the preceding
                // call on rv are done. The last argument picks DelayedFocusRunnable's kind: 0 for
                // the season row and 1 for the movie row.
                rv.post(DelayedFocusRunnable(lm, newPos, rv, 0))
                return true
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                val newPos = pos + 1
                if (newPos < 0) return true
                if (newPos >= adapter.seasons.size) return true
                rv.i0(newPos)
                rv.post(DelayedFocusRunnable(lm, newPos, rv, 0))
                return true
            }
            return false
        }
        3 -> {
            if (event.action != KeyEvent.ACTION_DOWN) return false
            val parentAny = view.getParent()
            val rv = parentAny as? RecyclerView
            val lm = rv?.layoutManager as? LinearLayoutManager
            if (rv == null || lm == null) return false
            // This row steps the same way as the season row, but it is bounded by the adapter's
            // items instead of its seasons.
            val pos = (holder as MoviePositionHolder).bindingAdapterPosition
            val adapter = data as CardRowAdapter
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                if (adapter.nextFocusUpId != -1) {
                    val target = view.getRootView().findViewById<View>(adapter.nextFocusUpId)
                    if (target != null) {
                        target.requestFocus()
                        return true
                    }
                }
                return true
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                val newPos = pos - 1
                if (newPos < 0) return true
                if (newPos >= adapter.items.size) return true
                rv.i0(newPos)
                rv.post(DelayedFocusRunnable(lm, newPos, rv, 1))
                return true
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                val newPos = pos + 1
                if (newPos < 0) return true
                if (newPos >= adapter.items.size) return true
                rv.i0(newPos)
                rv.post(DelayedFocusRunnable(lm, newPos, rv, 1))
                return true
            }
            return false
        }
        4 -> {
            if (event.action != KeyEvent.ACTION_DOWN) return false
            val visible = ArrayList<View>()
            // Hidden and gone entries are skipped, so UP and DOWN jump over them. Every element of
            // holder must be a TextView.
            for (item in holder as ArrayList<*>) {
                val tv = item as TextView
                if (tv.visibility == View.VISIBLE) visible.add(tv)
            }
            // If the view is not among the visible entries, idx is -1. UP then finds nothing, and
            // DOWN focuses the first visible entry.
            val idx = visible.indexOf(view)
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    val prev = visible.getOrNull(idx - 1) as? TextView
                    prev?.requestFocus()
                    return true
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    val next = visible.getOrNull(idx + 1) as? TextView
                    next?.requestFocus()
                    return true
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    val fragment = data as ArtistFragment
                    val list = fragment.songList
                    // RIGHT focuses the song-list item returned by nextSelectableIndex(-1, 1).
                    // When songList is null, the key is still consumed.
                    if (list != null) list.focusItem(list.nextSelectableIndex(-1, 1))
                    return true
                }
                else -> return false
            }
        }
        else -> {
            if (event.action != KeyEvent.ACTION_DOWN) return false
            val scrollView = holder as android.widget.ScrollView
            val fragment = data as RewardsFragment
            when (keyCode) {
                // UP and DOWN scroll by 160 dp, converted through the fragment's dp. LEFT focuses
                // button 0. RIGHT is consumed without doing anything, so focus does not leave the
                // screen sideways.
                KeyEvent.KEYCODE_DPAD_UP -> scrollView.smoothScrollBy(0, -fragment.dp(160))
                KeyEvent.KEYCODE_DPAD_DOWN -> scrollView.smoothScrollBy(0, fragment.dp(160))
                KeyEvent.KEYCODE_DPAD_LEFT -> fragment.focusButton(0)
                KeyEvent.KEYCODE_DPAD_RIGHT -> {}
                else -> return false
            }
            return true
        }
        }
    }
}
