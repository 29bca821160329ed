package app.grid

import android.view.KeyEvent
import android.view.View

/**
 * Hands the key events of the fields beside a VirtualKeyboard to the keyboard (a hardware or
 * remote keyboard types into them): app.tv.ui.KeyNavListener's kind 4, split out since
 * KeyNavListener is an R8 merge of several screens' key listeners.
 */
class KeyboardKeyListener(private val keyboard: VirtualKeyboard) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean =
        keyboard.onKeyEvent(keyCode, event)
}
