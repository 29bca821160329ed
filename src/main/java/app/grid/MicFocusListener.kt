package app.grid

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * The microphone key's focus outline (ButtonViews.createKeyView): app.tv.ui.FocusChangeHandler2's
 * kind 11, split out since FocusChangeHandler2 is an R8 merge of several screens' focus
 * listeners. [dp] is the key's dp-to-px conversion; the red 2 dp outline is the one the TV keys
 * and fields draw when focused, and a stroke width of 0 removes it.
 */
class MicFocusListener(private val dp: (Int) -> Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val background = view.background as GradientDrawable
        if (hasFocus) background.setStroke(dp(2), 0xFFE50914.toInt()) else background.setStroke(0, 0)
    }
}
