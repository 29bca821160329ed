/*
 * Shows artists in a one-row horizontal Leanback grid backed by a SeriesContentAdapter. Setting
 * onArtistClick pushes the callback into that adapter. dispatchKeyEvent decides which key events
 * the row handles and which it refuses.
 */
package app.music.ui

import android.content.Context
import android.view.KeyEvent
import androidx.leanback.widget.HorizontalGridView
import androidx.recyclerview.widget.RecyclerView
import defaults.DefaultActions
import rows.WidgetGridHost
import app.series.ui.SeriesContentAdapter

class SongRowView(context: Context) : HorizontalGridView(context, null), WidgetGridHost {
    val artistAdapter: SeriesContentAdapter

    /**
     * The initializer writes the backing field directly, so artistAdapter receives a callback only
     * when this property is set later.
     */
    var onArtistClick: (Int) -> Unit = DefaultActions(19)
        set(value) {
            field = value
            artistAdapter.onArtistClick = value
        }

    init {
        val seriesContentAdapter = SeriesContentAdapter(1)
        this.artistAdapter = seriesContentAdapter
        setNumRows(1)
        setHorizontalSpacing(0)
        clipToPadding = false
        clipChildren = false
        setAdapter(seriesContentAdapter)
    }

    /**
     * Key codes 19 and 20 return false without reaching super. Key 21 moves focus one position
     * back on action 0, for example from 3 to 2, and is consumed. At position 0 or an unknown
     * position it returns false instead. If the previous view is not laid out, nothing gains
     * focus, but the event is still consumed.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode != 19 && event.keyCode != 20) {
            if (event.keyCode == 21) {
                if (event.action == 0) {
                    val child = focusedChild ?: return false
                    val position = getChildAdapterPosition(child)
                    if (position == -1 || position <= 0) {
                        return false
                    }
                    layoutManager?.findViewByPosition(position - 1)?.requestFocus()
                }
                return true
            }
            return super.dispatchKeyEvent(event)
        }
        return false
    }
}
