package app.focus

import android.view.View

/**
 * Where focus goes back to when a TV screen's root (KeyAwareFrameLayout, mode 1) takes focus again:
 * [pending] is the target to restore once (an item [Target.position] of the [Target.index]th view
 * that [itemsProvider] lists, or that view itself for a negative position), [saved] the one kept
 * for the screen's next view. Written from its callers (KeyAwareFrameLayout, SeriesFragment). The
 * screens also hand in a focus move of their own ([fallback]); no file in the build runs it.
 */
class PendingFocusCallback(val fallback: () -> Unit) {
    var itemsProvider: () -> List<View> = { emptyList() }
    var pending: Target? = null
    var saved: Target? = null

    class Target(val index: Int, val position: Int)
}
