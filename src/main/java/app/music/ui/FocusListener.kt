/*
 * Restyles a song row's menu TextView on each focus change by switching its text colour and
 * rounded background colour. The corner radius comes from the fragment's dpToPx(8). The whole row
 * is highlighted only when it is focused and not the selected row; otherwise it gets back
 * rowColor.
 */
package app.music.ui

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

class FocusListener(val holder: SongViewHolder, val selected: Boolean, val rowColor: Int, val fragment: SongsFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val textView = view as TextView
        textView.setTextColor(if (hasFocus) -1 else -855638017)
        // A new drawable is built on every focus change, so no two views share one background
        // instance.
        textView.background = GradientDrawable().apply {
            shape = 0
            cornerRadius = fragment.dpToPx(8).toFloat()
            setColor(if (hasFocus) -1767148 else 452984831)
        }
        holder.itemRow.setBackgroundColor(if (hasFocus && !selected) -15329754 else rowColor)
    }
}
