/*
 * Routes D-pad presses among SeriesDetailFragment's playBtn, continueBtn and favoriteBtn, with
 * mode choosing the branch. Every mode acts only on key-down events, sends Down to
 * fragment.resetSeasonsScroll, and returns false for other keys so default handling still applies.
 * Focus moves by calling requestFocus on the fragment's buttons directly rather than through focus
 * search.
 */
package app.series.ui

import android.view.KeyEvent
import android.view.View

/** D-pad key listener for [SeriesDetailFragment]'s action buttons; [mode] selects the button it serves. */
internal class FocusKeyListener(private val fragment: SeriesDetailFragment, private val mode: Int) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        when (mode) {
            0 -> {
                // Key-up events return false untouched, so only the down half of a press is
                // consumed.
                if (event.action != ACTION_DOWN) return false
                when {
                    keyCode == KEYCODE_DPAD_DOWN -> {
                        fragment.resetSeasonsScroll()
                        return true
                    }
                    keyCode == KEYCODE_DPAD_RIGHT -> {
                        // When continueBtn is hidden, Right skips over it and lands on favoriteBtn
                        // instead.
                        if (fragment.continueBtn.visibility == View.VISIBLE) {
                            fragment.continueBtn.requestFocus()
                            return true
                        }
                        fragment.favoriteBtn.requestFocus()
                        return true
                    }
                    else -> return false
                }
            }
            1 -> {
                // In this branch both neighbours are fixed: Left always goes to playBtn and Right
                // always goes to favoriteBtn, with no visibility check.
                if (event.action != ACTION_DOWN) return false
                when (keyCode) {
                    KEYCODE_DPAD_DOWN -> {
                        fragment.resetSeasonsScroll()
                        return true
                    }
                    KEYCODE_DPAD_LEFT -> {
                        fragment.playBtn.requestFocus()
                        return true
                    }
                    KEYCODE_DPAD_RIGHT -> {
                        fragment.favoriteBtn.requestFocus()
                        return true
                    }
                    else -> return false
                }
            }
            else -> {
                if (event.action != ACTION_DOWN) return false
                when (keyCode) {
                    KEYCODE_DPAD_DOWN -> {
                        fragment.resetSeasonsScroll()
                        return true
                    }
                    KEYCODE_DPAD_LEFT -> {
                        // This mirrors the mode 0 rule in the other direction: Left goes to
                        // continueBtn if it is visible, otherwise to playBtn.
                        if (fragment.continueBtn.visibility == View.VISIBLE) {
                            fragment.continueBtn.requestFocus()
                            return true
                        }
                        fragment.playBtn.requestFocus()
                        return true
                    }
                    KEYCODE_DPAD_RIGHT -> return true // Consume right so focus stays here
                    else -> return false
                }
            }
        }
    }

    companion object {
        /**
         * These are local copies of KeyEvent.ACTION_DOWN and KeyEvent's D-pad key codes, compared
         * against event.action and keyCode above.
         */
        private const val ACTION_DOWN = 0
        private const val KEYCODE_DPAD_LEFT = 21
        private const val KEYCODE_DPAD_RIGHT = 22
        private const val KEYCODE_DPAD_DOWN = 20
    }
}
