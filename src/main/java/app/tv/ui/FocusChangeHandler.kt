/*
 * Handles focus changes for many unrelated screens with one listener, choosing the behaviour by
 * kind and reading target and extra as whatever that kind expects. Kind 0 repaints a side-menu
 * item and posts a deferred call to its layout. Kinds 1, 2, 4 and 6 restyle tab or chip rows from
 * the owning fragment's selection, and kinds 3 and 5 highlight detail-screen buttons. Kinds 7 and
 * 8 start or stop a pulse, and any other kind updates the login form. Each branch casts target and
 * extra without checks, so a kind paired with the wrong types throws ClassCastException.
 */
package app.tv.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.LinearLayout
import android.widget.TextView
import app.auth.tv.TvLoginFragment
import app.browse.LiveTvFragment
import app.home.RadioFragment
import app.movies.ui.MovieDetailFragment
import app.movies.ui.MoviesFragment
import app.music.ui.SelectableTileView
import app.series.ui.DispatchLambda
import app.series.ui.SeriesDetailFragment
import app.series.ui.SeriesFragment
import app.ui.ComposeHelpers
import app.util.CompositionUtil

class FocusChangeHandler(val kind: Int, val target: Any?, val extra: Any?) : OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val sideMenu = target as SideMenu
                view.background = sideMenu.createItemBackground(false, hasFocus)
                val linearLayout = extra as LinearLayout
                // Posting defers the call until after this focus callback returns, instead of
                // running it during the focus change.
                val deferredCall = DeferredCall(sideMenu, 1)
                linearLayout.post(deferredCall)
            }
            1 -> {
                val fragment = target as RadioFragment
                val tag = extra as String
                ComposeHelpers.updateTabState(view as LinearLayout, fragment.isTabSelected(tag), hasFocus)
            }
            2 -> {
                val fragment = target as LiveTvFragment
                val tag = extra as String
                ComposeHelpers.updateTabState(view as LinearLayout, fragment.isTabSelected(tag), hasFocus)
            }
            3 -> {
                // Kinds 3 and 5 differ only in which detail fragment converts the 10 dp corner
                // radius. The fill color switches with focus.
                view.background = CompositionUtil.shapeDrawable(0).apply {
                    setColor(if (hasFocus) -1767148 else 536870911)
                    cornerRadius = (extra as SeriesDetailFragment).dpToPx(10).toFloat()
                }
                // The target text view, not the focused view, scales by 1.06 in both axes, so 100
                // px draws as 106 px, and it returns to 1.0 on blur.
                val scale = if (hasFocus) 1.06f else 1.0f
                (target as TextView).apply {
                    scaleX = scale
                    scaleY = if (hasFocus) 1.06f else 1.0f
                }
            }
            4 -> {
                val seriesFragment = target as SeriesFragment
                val linearLayout = view as LinearLayout
                val tag = (extra as LinearLayout).tag
                // The selected state compares the extra layout's tag with the fragment's current
                // chip, but the focused view is the one restyled.
                ComposeHelpers.updateTabState(linearLayout, seriesFragment.isChipSelected(tag, seriesFragment.selectedChip), hasFocus)
            }
            5 -> {
                view.background = CompositionUtil.shapeDrawable(0).apply {
                    setColor(if (hasFocus) -1767148 else 536870911)
                    cornerRadius = (extra as MovieDetailFragment).toPx(10).toFloat()
                }
                val scale = if (hasFocus) 1.06f else 1.0f
                (target as TextView).apply {
                    scaleX = scale
                    scaleY = if (hasFocus) 1.06f else 1.0f
                }
            }
            6 -> {
                val moviesFragment = target as MoviesFragment
                val linearLayout = view as LinearLayout
                val tag = (extra as LinearLayout).tag
                ComposeHelpers.updateTabState(linearLayout, moviesFragment.matchesFilter(tag, moviesFragment.lastQuery), hasFocus)
            }
            7 -> {
                val selectableTile = target as SelectableTileView
                if (hasFocus) {
                    // Focus starts a pulse on the tile with a callback built from the tile and
                    // context. Blur stops the pulse and redraws the tile's border.
                    app.grid.FocusAnimator.startPulse(selectableTile, DispatchLambda(8, selectableTile, extra as Context))
                } else {
                    app.grid.FocusAnimator.stopPulse(selectableTile)
                    selectableTile.updateBorder()
                }
            }
            8 -> {
                val drawable = target as GradientDrawable
                if (hasFocus) {
                    app.grid.FocusAnimator.startPulse(view, DispatchLambda(10, drawable, extra as Context))
                } else {
                    app.grid.FocusAnimator.stopPulse(view)
                    drawable.setStroke(0, 0)
                }
            }
            else -> {
                if (hasFocus) {
                    val tvLoginFragment = target as TvLoginFragment
                    // Only gaining focus does anything. The password flag is set only when the
                    // extra is the very same view as the password display, so focusing any other
                    // field clears it before the fields redraw.
                    tvLoginFragment.passwordActive = (extra as TextView) === tvLoginFragment.passwordDisplay
                    tvLoginFragment.updateFieldViews()
                }
            }
        }
    }
}
