/*
 * Builds a vertical block with a title above a one-row horizontal carousel. The carousel's adapter
 * is created once and configured inline. Both mutable properties forward each assignment straight
 * into that adapter, so the change reaches the carousel without rebuilding the view.
 */
package app.tv.ui

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.home.ui.KeySelectorLambda
import com.branodor.features.home.data.model.HomeItemModel
import app.ui.compose.createTitleTextView
import app.ui.compose.dpToPxFromGroup

class TierCarouselView(context: Context) : LinearLayout(context)
{
	val adapter =
		HomeAdapter2(1).apply {
			showTier = true
			onFreeMovieClick = KeySelectorLambda(18)
			onMovieClick = KeySelectorLambda(19)
			onSerieClick = KeySelectorLambda(20)
			onChannelClick = KeySelectorLambda(8)
			onRadioClick = KeySelectorLambda(8)
			onArtistClick = KeySelectorLambda(21)
			items = emptyList<HomeItemModel>()
			rows = emptyMap<String, Float>()
			listType = ""
		}

	var mostrarTier: Boolean = true
		set(value) { field = value; adapter.showTier = value }
	var esGratis: (HomeItemModel) -> Boolean = { _ -> true }
		set(value) { field = value; adapter.onFreeMovieClick = value }

	val title: TextView
	val carousel: DpadHorizontalGridView

	init
	{
		orientation = VERTICAL
		layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		clipChildren = false

		title = createTitleTextView(context, "")
		addView(title)

		carousel = DpadHorizontalGridView(context, null).apply {
			// Fixed row height of 225 dp, converted to pixels, rather than wrapping to the items.
			layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPxFromGroup(225))
			setNumRows(1)
			// Focused items line up at 20 percent of the window width, anchored at their own start
			// edge (offset 0).
			windowAlignmentOffsetPercent = 20f
			itemAlignmentOffsetPercent = 0f
			horizontalSpacing = dpToPxFromGroup(12)
			adapter = this@TierCarouselView.adapter
			// With clipping off and 24 dp side padding, edge items and focus effects can draw into
			// the padding and past the view's bounds.
			clipToPadding = false
			clipChildren = false
			setBackgroundColor(Color.TRANSPARENT)
			val padding = dpToPxFromGroup(24)
			setPadding(padding, 0, padding, 0)
		}

		addView(carousel)
	}
}
