package app.home

import android.view.KeyEvent
import android.view.View
import app.grid.ChipRowLayout

/**
 * D-pad keys on a radio filter chip: app.home.FocusKeyListener's kind 0, split out since
 * FocusKeyListener is an R8 merge of six screens' key handlers that can't build. Left and right
 * move along the chip's row (left from a first chip leaves the screen through the fragment's
 * exitAction), up and down move between rows, and down from the last row goes to the station list.
 */
class TabKeyListener(val kind: Int, val row: ChipRowLayout, val fragment: RadioFragment) : View.OnKeyListener {

    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_DOWN) return false
        val currentRowLayout = row.rowOf(view)
        val currentIndex = currentRowLayout?.indexOfChild(view) ?: 0
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                val targetView = row.getNextRow(view)?.getChildAt(0) ?: fragment.stationGrid
                targetView?.requestFocus()
                return true
            }
            KeyEvent.KEYCODE_DPAD_UP -> {
                (row.getPreviousRow(view)?.getChildAt(0) ?: view).requestFocus()
                return true
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (currentIndex > 0) {
                    currentRowLayout?.getChildAt(currentIndex - 1)?.requestFocus()
                    return true
                }
                if (row.isInFirstRow(view)) fragment.exitAction()
                return true
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (currentRowLayout != null && currentIndex < currentRowLayout.childCount - 1) {
                    currentRowLayout.getChildAt(currentIndex + 1).requestFocus()
                }
                return true
            }
        }
        return false
    }
}
