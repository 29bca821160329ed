/*
 * Lays out chips as a vertical stack of horizontal rows, each chip made by createNavTab and tagged
 * with the caller's value. addItem opens a new row when there is none yet or the current row
 * already holds six chips. When scrollable is set, rows have no limit and each row is wrapped in a
 * HorizontalScrollView. The rows list, currentRow and currentRowCount are the state that the
 * lookup, navigation and scroll helpers search. Call reset before rebuilding the chips. Set
 * scrollable before the first addItem, because it only affects rows created after it changes.
 */
package app.grid

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.view.children
import app.tv.ui.createNavTab

class ChipRowLayout(context: Context) : LinearLayout(context) {
    val rows = mutableListOf<LinearLayout>()
    var currentRow: LinearLayout? = null
    var currentRowCount = 0
    var scrollable = false

    init {
        orientation = VERTICAL
        clipToPadding = false
        clipChildren = false
    }

    /**
     * Clears the tracking state and the child views together, so rows never refers to views that
     * are no longer attached.
     */
    fun reset() {
        rows.clear()
        currentRow = null
        currentRowCount = 0
        scrollable = false
        removeAllViews()
    }

    fun addItem(
        tag: Any?,
        label: String,
    ): LinearLayout {
        // For example, with scrollable false the seventh chip finds currentRowCount at 6 and
        // starts a second row.
        val maxPerRow = if (scrollable) Int.MAX_VALUE else 6
        if (currentRow == null || currentRowCount >= maxPerRow) {
            val row =
                LinearLayout(context).apply {
                    orientation = HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                    clipToPadding = false
                    clipChildren = false
                }
            // This flag is true only for the first row, which gets no top margin; later rows get
            // 4dp, which is 8 px at density 2.
            val indexOfChild = rows.isEmpty()
            val margin = if (indexOfChild) 0 else (4 * resources.displayMetrics.density).toInt()
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            val layoutParams = LinearLayout.LayoutParams(-1, -2).apply { topMargin = margin }
            if (scrollable) {
                val scrollView =
                    HorizontalScrollView(context).apply {
                        isHorizontalScrollBarEnabled = false
                        isFocusable = false
                        // The scroll view takes focus only when none of its chips want it, so
                        // D-pad focus lands on the chips.
                        descendantFocusability = FOCUS_AFTER_DESCENDANTS
                        clipToPadding = false
                        clipChildren = false
                        addView(row, LinearLayout.LayoutParams(-2, -2))
                    }
                addView(scrollView, layoutParams)
            } else {
                addView(row, layoutParams)
            }
            // rows stores the inner row, not the scroll view, so rowOf finds each chip's direct
            // parent in both layouts.
            rows.add(row)
            currentRow = row
            currentRowCount = 0
        }

        val itemView = createNavTab(context, label)
        itemView.tag = tag
        currentRow!!.addView(itemView)
        currentRowCount++
        return itemView
    }

    /**
     * Returns LinearLayout children only, in row order and then left to right; chips from addItem
     * are LinearLayouts.
     */
    fun getItems(): List<LinearLayout> =
        rows.flatMap { row ->
            row.children.mapNotNull { child ->
                child as? LinearLayout
            }.asIterable()
        }

    fun isInFirstRow(view: View): Boolean {
        // A view that is in no row gives indexOf(null), which is -1, so the result is false.
        val rowIndex = rows.indexOf(rowOf(view))
        return rowIndex == 0
    }

    fun getPreviousRow(view: View): LinearLayout? {
        val rowIndex = rows.indexOf(rowOf(view))
        // Returns null for the first row and for a view that is in no row.
        if (rowIndex <= 0) return null
        return rows.getOrNull(rowIndex - 1)
    }

    fun getNextRow(view: View): LinearLayout? {
        val rowIndex = rows.indexOf(rowOf(view))
        // A view in no row gives index -1, so this returns the first row rather than null.
        return rows.getOrNull(rowIndex + 1)
    }

    /**
     * Checks only direct children of each row.
     */
    fun rowOf(view: View): LinearLayout? =
        rows.firstOrNull { it.indexOfChild(view) >= 0 }

    /**
     * Scrolls the row of the first item whose tag [matches] so that item is in view (rows in a
     * HorizontalScrollView only; wrapped rows are always whole in view). Written from its caller
     * (SeriesFragment, on a chip's focus and after a selection).
     */
    fun scrollToItem(matches: (Any?) -> Boolean) {
        // item.left is measured within the row, and the row is the scroll view's only child, so it
        // works directly as the scroll offset.
        val item = getItems().firstOrNull { matches(it.tag) } ?: return
        (rowOf(item)?.parent as? HorizontalScrollView)?.smoothScrollTo(item.left, 0)
    }

    /**
     * Visits the same items in the same order as getItems, without building a list.
     */
    fun forEachItem(action: (LinearLayout) -> Unit) {
        rows.forEach { row ->
            row.children.mapNotNull { child ->
                child as? LinearLayout
            }.forEach(action)
        }
    }
}
