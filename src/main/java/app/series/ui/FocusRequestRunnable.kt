package app.series.ui

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Focus runnable: mode 0 focuses the first season tile, mode 1 the play
 * button; any other mode focuses the first season tile and retries after
 * 50 ms when that fails.
 */
internal class FocusRequestRunnable(private val fragment: SeriesDetailFragment, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                (fragment.seasonsRow.layoutManager as? LinearLayoutManager)?.findViewByPosition(0)?.requestFocus()
            }
            1 -> {
                fragment.playBtn.requestFocus()
            }
            else -> {
                // ok is false if the layout manager is not a LinearLayoutManager, findViewByPosition(0) is null, or
                // requestFocus fails.
                val ok = (fragment.seasonsRow.layoutManager as? LinearLayoutManager)
                    ?.findViewByPosition(0)?.requestFocus() == true
                if (!ok) {
                    // The retry uses mode 0, which never reschedules itself, so there is at most
                    // one retry.
                    fragment.seasonsRow.postDelayed(FocusRequestRunnable(fragment, 0), 50L)
                }
            }
        }
    }
}
