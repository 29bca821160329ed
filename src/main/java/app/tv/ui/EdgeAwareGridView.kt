package app.tv.ui

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.leanback.widget.VerticalGridView
import widgets.FirstRowAware

/**
 * VerticalGridView that swallows D-pad UP while on its first row and runs
 * [leftEdgeAction] when a D-pad LEFT is not handled by the grid.
 */
class EdgeAwareGridView(
    context: Context,
    attrs: AttributeSet?,
) : VerticalGridView(context, attrs), FirstRowAware {

    /** Runs when LEFT reaches the grid unhandled. */
    var leftEdgeAction: (() -> Unit)? = null

    /** Sees every key before the grid does; true consumes it (HeroGridFragment: UP on row 0). */
    var interceptKeyDown: ((KeyEvent) -> Boolean)? = null

    /**
     * Also true with no selection, where the position is negative.
     */
    override val atFirstRow: Boolean
        get() = selectedPosition <= 0

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        event ?: return super.dispatchKeyEvent(event)
        if (interceptKeyDown?.invoke(event) == true) return true
        // Only key-down events are intercepted; key-up events reach super unchanged.
        if (event.action == KeyEvent.ACTION_DOWN) {
            // UP on the first row is consumed so focus cannot leave the grid upwards.
            if (event.keyCode == KeyEvent.KEYCODE_DPAD_UP && selectedPosition <= 0) {
                return true
            }
            if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                // Only a LEFT the grid itself did not handle triggers the edge action.
                if (super.dispatchKeyEvent(event)) return true
                leftEdgeAction?.let { action ->
                    action.invoke()
                    return true
                }
                // Returning false lets the parent move focus when there is no edge action.
                return false
            }
        }
        return super.dispatchKeyEvent(event)
    }
}
