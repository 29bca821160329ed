/*
 * Frame layout whose mode selects an override: mode 0 turns a Back release into a callback, mode 2
 * turns an Up press that moves no focus into a callback, and mode 1 restores one pending focus
 * target when focus enters. Any other mode keeps plain FrameLayout behavior. The callback field
 * holds a different type per mode and is cast where used, so what is stored must match the mode.
 */
package app.grid

import app.focus.PendingFocusCallback
import android.content.Context
import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.scrollToSpanStart

class KeyAwareFrameLayout : FrameLayout {
    val mode: Int

    companion object {
        const val MODE_DEFAULT = 0
    }

    /**
     * The PendingFocusCallback constructor sets mode 1 and fills this; the mode constructor leaves
     * it null for the caller to set.
     */
    var callback: Any? = null

    constructor(context: Context, retorno: PendingFocusCallback) : this(
        context,
        1
    ) {
        callback = retorno
    }

    constructor(context: Context, mode: Int) : super(context) {
        this.mode = mode
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return when (mode) {
            0 -> {
                if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    // Non-null cast: mode 0 needs a () -> Unit stored here before a Back release
                    // arrives.
                    val callback = callback as () -> Unit
                    callback.invoke()
                    return true
                }
                super.dispatchKeyEvent(event)
            }

            2 -> {
                if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    var focused = findFocus()
                    // Focus is read before and after normal dispatch; the same view both times
                    // means the press moved nothing.
                    val handled = super.dispatchKeyEvent(event)
                    if (focused != null) {
                        val nowFocused = findFocus()
                        if (nowFocused != null && nowFocused == focused) {
                            var isAtFirstRow = true
                            var current: View? = focused
                            // Walks up to this layout; the nearest Toggleable ancestor decides
                            // through isChecked, and with none the view counts as at the first
                            // row.
                            while (current != null && current !== this) {
                                if (current is Toggleable) {
                                    isAtFirstRow = current.isChecked
                                    break
                                }
                                val parentView = current.parent
                                current = if (parentView is View) parentView else null
                            }
                            if (isAtFirstRow) {
                                (callback as (() -> Unit)?)?.invoke()
                                return true
                            }
                        }
                    }
                    return handled
                }
                val result = super.dispatchKeyEvent(event)
                return result
            }

            else -> super.dispatchKeyEvent(event)
        }
    }

    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return when (mode) {
            1 -> {
                val cb = callback as PendingFocusCallback

                // Cleared before use, so each pending request is tried once, even if it fails.
                val ok = if (cb.pending != null) {
                    val info = cb.pending!!
                    cb.pending = null
                    val itemsList = cb.itemsProvider()
                    val target = itemsList.elementAtOrNull(info.index)
                    if (target != null && target.isShown) {
                        if (info.position < 0) {
                            target.requestFocus()
                        } else {
                            val recycler = target as? RecyclerView
                            // A non-RecyclerView target, or a position at or past the item count,
                            // fails; with 3 items, position 5 gives false.
                            val itemCount = recycler?.adapter?.itemCount ?: 0
                            if (recycler == null || info.position >= itemCount) {
                                false
                            } else {
                                val immediateChild =
                                    recycler.layoutManager?.findViewByPosition(info.position)
                                if (immediateChild != null && immediateChild.requestFocus()) {
                                    true
                                } else {
                                    // The row is not attached yet: after the scroll, a one-shot
                                    // layout listener focuses it, and the recycler's own
                                    // requestFocus result stands as the outcome.
                                    scrollToSpanStart(recycler, info.position)
                                    recycler.addOnLayoutChangeListener(
                                        ScrollFocusListener(
                                            recycler,
                                            info.position
                                        )
                                    )
                                    recycler.requestFocus()
                                }
                            }
                        }
                    } else {
                        false
                    }
                } else {
                    false
                }

                // Only when no pending target took focus does the normal descendant search run.
                if (ok) true else super.onRequestFocusInDescendants(direction, previouslyFocusedRect)
            }

            else -> super.onRequestFocusInDescendants(direction, previouslyFocusedRect)
        }
    }
}
