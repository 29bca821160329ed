/*
 * A horizontal grid that changes D-pad handling. Up and down are refused. Left moves focus back
 * one item by hand, or lets focus leave the row from the first item. Every other key gets the
 * normal grid handling.
 */
package app.tv.ui

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import androidx.leanback.widget.HorizontalGridView
import androidx.recyclerview.widget.RecyclerView

public class DpadHorizontalGridView : HorizontalGridView {
    public constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    public override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        event ?: return super.dispatchKeyEvent(event)
        // D-pad up (19) and down (20) are left to the parent
        if (event.keyCode == 19 || event.keyCode == 20) {
            // Returning false without calling super means the grid runs no focus search for these
            // keys.
            return false
        }
        // D-pad left (21) moves focus to the previous item, or leaves the row at the first one
        if (event.keyCode == 21) {
            if (event.action == 0) {
                var i: Int = -1
                val focusedChild: View? = getFocusedChild()
                if (focusedChild != null) {
                    i = getChildAdapterPosition(focusedChild)
                }
                // At position 0, or when the position is unknown, the method returns false so that
                // focus can leave the row.
                if (i == -1 || i <= 0) {
                    return false
                }
                val layoutManager: RecyclerView.LayoutManager? = getLayoutManager()
                if (layoutManager != null) {
                    // For example, with focus at position 3 this looks up position 2. If that view
                    // is not laid out, nothing receives focus, but the key is still consumed.
                    val prevView: View? = layoutManager.findViewByPosition(i - 1)
                    if (prevView != null) {
                        prevView.requestFocus()
                    }
                }
            }
            // Key 21 is consumed for every action, including actions other than 0, so super never
            // handles it.
            return true
        }
        return super.dispatchKeyEvent(event)
    }
}
