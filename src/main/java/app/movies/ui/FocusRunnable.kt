/*
 * Moves focus on the movie detail fragment when run. Mode 0 focuses playBtn, and mode 1 requests
 * focus on the result of s(0) on the recsRow's LinearLayoutManager. Any other mode tries the same
 * and, if that gives null or fails, posts one mode 1 retry after 50 ms.
 */
package app.movies.ui

import androidx.recyclerview.widget.LinearLayoutManager

class FocusRunnable(private val fragment: MovieDetailFragment, private val _mode: Int) : Runnable {
    override fun run() {
        when (_mode) {
            0 -> fragment.playBtn.requestFocus()
            1 -> {
                val overflowButton = (fragment.recsRow.layoutManager as? LinearLayoutManager)?.s(0)
                overflowButton?.requestFocus()
            }
            else -> {
                val overflowButton = (fragment.recsRow.layoutManager as? LinearLayoutManager)?.s(0)
                if (overflowButton == null || !overflowButton.requestFocus()) {
                    fragment.recsRow.postDelayed(FocusRunnable(fragment, 1), 50L)
                }
            }
        }
    }
}
