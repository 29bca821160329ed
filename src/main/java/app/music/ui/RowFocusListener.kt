package app.music.ui

import android.view.View

/**
 * Written from its caller, SongViewHolder.bindSelection, beside FocusListener (the menu button's):
 * a focused content row tints its row unless the row is the selected one, which keeps its own
 * background.
 */
class RowFocusListener(val holder: SongViewHolder, val selected: Boolean, val rowColor: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        holder.itemRow.setBackgroundColor(if (hasFocus && !selected) -15329754 else rowColor)
    }
}
