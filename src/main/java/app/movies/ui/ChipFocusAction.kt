/*
 * Runs one of three focus actions on a MoviesFragment, chosen by kind: kind 0 forwards an item
 * click, kind 1 refocuses the selected chip (or the first chip of the first row) and reloads for
 * its genre, and any other kind focuses the grid's first child.
 */
package app.movies.ui

import android.view.View

import focus.focusFirstChild

class ChipFocusAction(private val owner: MoviesFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                owner.onItemClick()
                Unit
            }
            1 -> {
                // Chip seleccionado, o el primero de la primera fila si no existe
                val target: View? = owner.chipWrap.allChips().getOrNull(owner.selectedChipIndex)
                    ?: owner.chipWrap.rows.firstOrNull()?.getChildAt(0)
                val genre = target?.tag as? String
                target?.requestFocus()
                // Posted to the grid so the reload runs after the focus request; genre is null
                // when no chip exists or its tag is not a String.
                owner.movieGrid.post { owner.loadForChip(genre) }
                Unit
            }
            else -> focusFirstChild(owner.movieGrid)
        }
    }
}
