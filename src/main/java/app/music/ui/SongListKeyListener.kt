package app.music.ui

import android.view.KeyEvent
import android.view.View

/**
 * The D-pad on a row of a [SongListView] (kind 5 of the R8-merged app.tv.ui.KeyNavListener, split
 * out for SongListAdapter): up and down move between song rows, skipping artist headers (up from
 * the first song calls onArriba), left leaves the list through onIzquierda, right stays put.
 */
class SongListKeyListener(private val list: SongListView) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_DOWN) return false
        val position = list.getChildAdapterPosition(view)
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP ->
                if (!list.focusItem(list.nextSelectableIndex(position, -1))) list.onArriba?.invoke()
            KeyEvent.KEYCODE_DPAD_DOWN -> list.focusItem(list.nextSelectableIndex(position, 1))
            KeyEvent.KEYCODE_DPAD_LEFT -> list.onIzquierda()
            KeyEvent.KEYCODE_DPAD_RIGHT -> {}
            else -> return false
        }
        return true
    }
}
