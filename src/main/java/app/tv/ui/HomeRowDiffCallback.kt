/*
 * Lets DiffUtil match home rows between lists: continue rows always match each other, section rows
 * match by seccion.id, and rows of different kinds never match.
 */
package app.tv.ui

import androidx.recyclerview.widget.DiffUtil

class HomeRowDiffCallback(
    private val items: List<ContentRow>,
    private val newItems: List<ContentRow>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = items.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = items[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return when {
            oldItem is ContinueRow && newItem is ContinueRow -> true
            oldItem is SectionRow && newItem is SectionRow -> oldItem.seccion.id == newItem.seccion.id
            else -> false
        }
    }

    /**
     * Uses data-class equality. LinkedHashMap equality ignores entry order, so reordering
     * progressMap alone counts as no change.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        items[oldItemPosition] == newItems[newItemPosition]
}
