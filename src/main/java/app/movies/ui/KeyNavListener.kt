/*
 * Handles D-pad presses on the detail screen's action buttons, with _mode picking which of three
 * focus maps applies. Only ACTION_DOWN of the keys each branch lists is consumed; anything else
 * returns false for default handling. Down always goes to scrollRecsAndFocus when recsRow is
 * visible.
 */
package app.movies.ui

import android.view.KeyEvent
import android.view.View

/**
 * Listener de navegación por teclado para los botones de acción en el detalle de película.
 * Maneja navegación entre Play/Replay, Favorito y Recomendaciones con D-pad.
 */
class KeyNavListener(private val fragment: MovieDetailFragment, private val _mode: Int) : View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, keyEvent: KeyEvent): Boolean {
        when (_mode) {
            0 -> {
                if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            // Right skips replayBtn unless it is exactly VISIBLE, so INVISIBLE and
                            // GONE both land on favoriteBtn.
                            if (fragment.replayBtn.visibility == View.VISIBLE) {
                                fragment.replayBtn.requestFocus()
                            } else {
                                fragment.favoriteBtn.requestFocus()
                            }
                            return true
                        }
                        KeyEvent.KEYCODE_DPAD_DOWN -> {
                            if (fragment.recsRow.visibility == View.VISIBLE) {
                                fragment.scrollRecsAndFocus()
                            }
                            // Down is consumed even when the row is hidden, so focus stays put
                            // instead of moving to whatever view lies below.
                            return true
                        }
                    }
                }
                // ACTION_UP and any other key fall through to false.
                return false
            }
            1 -> {
                if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                    // Left and right move without checking visibility, so they assume playBtn and
                    // favoriteBtn can take focus.
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_LEFT -> {
                            fragment.playBtn.requestFocus()
                            return true
                        }
                        KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            fragment.favoriteBtn.requestFocus()
                            return true
                        }
                        KeyEvent.KEYCODE_DPAD_DOWN -> {
                            if (fragment.recsRow.visibility == View.VISIBLE) {
                                fragment.scrollRecsAndFocus()
                            }
                            return true
                        }
                    }
                }
                return false
            }
            else -> {
                if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_LEFT -> {
                            // Left prefers replayBtn when visible and otherwise falls back to
                            // playBtn, the reverse of mode 0's right move.
                            if (fragment.replayBtn.visibility == View.VISIBLE) {
                                fragment.replayBtn.requestFocus()
                            } else {
                                fragment.playBtn.requestFocus()
                            }
                            return true
                        }
                        // Right is consumed with no focus change, so focus cannot leave this
                        // button to the right.
                        KeyEvent.KEYCODE_DPAD_RIGHT -> return true
                        KeyEvent.KEYCODE_DPAD_DOWN -> {
                            if (fragment.recsRow.visibility == View.VISIBLE) {
                                fragment.scrollRecsAndFocus()
                            }
                            return true
                        }
                    }
                }
                return false
            }
        }
    }
}
