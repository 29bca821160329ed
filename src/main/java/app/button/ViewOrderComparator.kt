/*
 * Orders values for sorting in one of four ways, chosen by mode, with source holding whatever that
 * mode casts it to. Mode 0 orders Material buttons by D, then by pressed state, then by position
 * in their toggle group. Mode 1 uses a wrapped comparator and breaks ties by LayoutNode order.
 * Mode 2 uses another ViewOrderComparator and breaks ties by NodeHolder index. Any higher mode
 * compares the string form of a key that source computes from each SortItem. Because every mode
 * casts source, a wrong mode and source pair fails with a ClassCastException on the first compare.
 */
package app.button

import app.ui.util.AppUiUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import layout.LayoutNode
import node.NodeHolder
import sorting.SortItem

class ViewOrderComparator(
    val mode: Int,
    val source: Any?,
) : Comparator<Any?> {
    /**
     * Uses mode 1, so wrapped decides first, and the values it compares must also be NodeHolders
     * for the tie-break to work.
     */
    constructor(wrapped: Comparator<*>) : this(1, wrapped)

    override fun compare(
        first: Any?,
        second: Any?,
    ): Int =
        when (mode) {
            0 -> compareButtons(first as MaterialButton, second as MaterialButton)
            1 -> compareWrapped(first, second)
            2 -> compareWrapped2(source as ViewOrderComparator, first, second)
            else -> {
                // Any mode above 2 treats source as a selector on SortItem, and its keys are
                // compared as strings.
                val selector = source as (SortItem) -> Any
                val firstKey = selector(first as SortItem).toString()
                AppUiUtils.compareNullable(firstKey, selector(second as SortItem).toString())
            }
        }

    private fun compareButtons(
        first: MaterialButton,
        second: MaterialButton,
    ): Int {
        var result = first.D.compareTo(second.D)
        if (result != 0) return result
        // Boolean compareTo puts false before true, so on equal D an unpressed button comes first.
        result = first.isPressed.compareTo(second.isPressed)
        if (result != 0) return result
        val group = source as MaterialButtonToggleGroup
        // The last tie-break is child order within the toggle group that source must be.
        return group.indexOfChild(first).compareTo(group.indexOfChild(second))
    }

    private fun compareWrapped(
        first: Any?,
        second: Any?,
    ): Int {
        val prior = (source as Comparator<Any?>).compare(first, second)
        if (prior != 0) return prior
        return LayoutNode.ORDER_COMPARATOR.compare(
            (first as NodeHolder).node,
            (second as NodeHolder).node,
        )
    }

    private fun compareWrapped2(
        owner: ViewOrderComparator,
        first: Any?,
        second: Any?,
    ): Int {
        val prior = owner.compare(first, second)
        if (prior != 0) return prior
        // Ties from the owner comparator fall back to each holder's index.
        return AppUiUtils.compareNullable((first as NodeHolder).index, (second as NodeHolder).index)
    }
}
