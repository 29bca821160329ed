/*
 * Moves focus on a MoviesFragment by kind: kinds 0 and 1 focus the selected chip, kind 2 scrolls
 * the grid to the top, and any other kind focuses grid item 0.
 */
package app.movies.ui

import androidx.recyclerview.widget.GridLayoutManager

class GridFocusRunnable(private val owner: MoviesFragment, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> owner.chipWrap.allChips().getOrNull(owner.selectedChipIndex)?.requestFocus()
            1 -> owner.chipWrap.allChips().getOrNull(owner.selectedChipIndex)?.requestFocus()
            2 -> {
                owner.movieGrid.scrollToPosition(0)
                // Reposts itself as kind 3, so item 0 is looked up only after the scroll has been
                // laid out.
                owner.movieGrid.post(GridFocusRunnable(owner, 3))
            }
            else -> (owner.movieGrid.layoutManager as? GridLayoutManager)?.findViewByPosition(0)?.requestFocus()
        }
    }
}
