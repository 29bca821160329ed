package app.listeners

import android.view.KeyEvent
import android.view.View
import app.home.RadioFragment

/**
 * Number keys on the radio screen: each digit is added to the fragment's filterText and shown, and
 * the station lookup (the fragment's scheduledTask, StationLookupTask kind 0) runs once the digits
 * stop for 1400 ms, the pause its "sin emisora" message is shown for. Written from its caller
 * (RadioFragment, kind 1, on its root view) and that task.
 */
class RootKeyListener(val kind: Int, val fragment: RadioFragment) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_DOWN || keyCode !in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9) return false
        fragment.filterText += (keyCode - KeyEvent.KEYCODE_0)
        fragment.showMessage(fragment.filterText)
        fragment.mainHandler.removeCallbacks(fragment.scheduledTask)
        fragment.mainHandler.postDelayed(fragment.scheduledTask, 1400L)
        return true
    }
}
