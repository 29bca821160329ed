package app.grid

import android.view.View

/**
 * A VirtualKeyboard key's focus highlight: app.tv.ui.FocusChangeHandler2's kind 13, split out
 * since FocusChangeHandler2 is an R8 merge of several screens' focus listeners. The key's
 * background is rebuilt for the new focus state.
 */
class KeyFocusListener(private val keyboard: VirtualKeyboard) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        view.background = keyboard.createKeyBackground(hasFocus)
    }
}
