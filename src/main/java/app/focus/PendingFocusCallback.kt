package app.focus

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Where focus goes back to when a TV screen's root (KeyAwareFrameLayout, mode 1) takes focus again:
 * [pending] is the target to restore once (an item [Target.position] of the [Target.index]th view
 * that [itemsProvider] lists, or that view itself for a negative position), [saved] the one kept
 * for the screen's next view. Written from its callers (KeyAwareFrameLayout, SeriesFragment). The
 * screens also hand in a focus move of their own ([fallback]); no file in the build runs it.
 * [saveFocus] is written from its caller (the music hub's SelectionActions, which keep the focused
 * view before handing a click on).
 */
class PendingFocusCallback(val fallback: () -> Unit) {
    var itemsProvider: () -> List<View> = { emptyList() }
    var pending: Target? = null
    var saved: Target? = null

    /**
     * Keeps as [saved] where [focused] stands: the item of the listed view holding it, or that view
     * itself (position -1); null when it is none of theirs.
     */
    fun saveFocus(focused: View?) {
        val views = itemsProvider()
        var child: View? = null
        var current: View? = focused
        while (current != null) {
            val index = views.indexOf(current)
            if (index >= 0) {
                val position = if (child != null && current is RecyclerView) current.getChildAdapterPosition(child) else -1
                saved = Target(index, position)
                return
            }
            child = current
            current = current.parent as? View
        }
        saved = null
    }

    class Target(val index: Int, val position: Int)
}
