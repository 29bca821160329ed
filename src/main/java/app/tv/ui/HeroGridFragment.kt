package app.tv.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import app.home.ui2.HomeViewModel
import com.branodor.features.home.data.model.ContinueWatchingModel
import com.branodor.features.home.data.model.HomeItemModel
import com.branodor.features.home.data.model.SeccionInicioModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Vertical grid of home rows with a hero card laid over the grid's top padding.
 */
@AndroidEntryPoint(Fragment::class)
class HeroGridFragment : Hilt_HeroGridFragment() {

    var changed: Boolean = false
    lateinit var heroView: HeroCardView
    lateinit var grid: EdgeAwareGridView
    var items: List<*>? = null
    // The sections of items in the order they were shown, kept with items across views.
    var shuffledSections: List<SeccionInicioModel>? = null

    internal val viewModel2: HomeViewModel by viewModels()

    // Callbacks handed to the row adapter once the view exists
    var onContinueSeries: (ContinueWatchingModel) -> Unit = {}
    var onContinueMovie: (ContinueWatchingModel) -> Unit = {}
    var onSeriesClick: (String) -> Unit = {}
    var onMovieClick: (String) -> Unit = {}
    var onChannelClick: (String) -> Unit = {}
    var onStationClick: (String) -> Unit = {}
    var onArtistClick: (String) -> Unit = {}
    var onReady: () -> Unit = {}
    var onTopEdgeReached: () -> Unit = {}
    var onNavigateLeft: () -> Unit = {}

    /**
     * Placeholder callbacks only; onViewCreated copies the fragment's callback fields into the
     * adapter.
     */
    val rowAdapter2 = HomeAdapter2(0).apply {
        rows = emptyList<ContentRow>()
        onChannelClick = {}
        onSerieClick = {}
        onMovieClick = {}
        onFreeMovieClick = {}
        onRadioClick = {}
        onArtistClick = {}
        items = {}
        showTier = true
        listType = {}
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val context = requireContext()
        val root = FrameLayout(context).apply {
            setBackgroundColor(0xFF0A0A0F.toInt())
        }
        val dp = root.resources.displayMetrics.density
        // Hero content height; at density 2.0 this is 560px, and the hero view is 760px tall.
        val heroHeightPx = (280 * dp).toInt()
        // The extra 100dp of hero height overlaps the top of the grid, so the hero is drawn over
        // the first row's area.
        val totalHeightPx = (380 * dp).toInt()

        grid = EdgeAwareGridView(root.context, null).apply {
            setNumColumns(1)
            // 2 = align to the high edge, 3 = save all children
            windowAlignment = 2
            // Holds the selected row heroHeightPx from the top, so it sits just below the hero
            // content.
            windowAlignmentOffset = heroHeightPx
            windowAlignmentOffsetPercent = 0f
            itemAlignmentOffset = 0
            itemAlignmentOffsetPercent = 0f
            saveChildrenPolicy = 3
            adapter = rowAdapter2
            // Top padding matches the hero height so row 0 starts below it; with clipToPadding
            // off, scrolled rows stay visible in that band.
            setPadding(0, heroHeightPx, 0, (24 * dp).toInt())
            clipToPadding = false
        }
        root.addView(
            grid,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )

        heroView = HeroCardView(root.context).apply { setContentHeightPx(heroHeightPx) }
        // Added after the grid so the hero draws on top of it.
        root.addView(heroView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, totalHeightPx))
        return root
    }

    override fun onResume() {
        super.onResume()
        viewModel2.refreshIfStale()
        // Every resume resets the shared hero detail to an empty HeroDetail.
        StateHolder.state.value = TvFocusedEntry()
    }

    /** The grid got its first rows (HomeGridCollector calls it once): the host may move focus in. */
    fun onLoaded() {
        onReady()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val heroView = heroView
        val owner = viewLifecycleOwner
        // Restart the hero card's observer for the new view lifecycle
        heroView.handle?.cancel()
        heroView.handle = owner.lifecycleScope.launch { (StateHolder.stateFlow as StateFlow<TvFocusedEntry>).collect(HeroDetailCollector(heroView)) }

        // LEFT the grid doesn't handle leaves it for the side menu.
        grid.leftEdgeAction = onNavigateLeft
        // DPAD_UP on row 0 is consumed and passed to onTopEdgeReached; every other key returns
        // false and is not consumed.
        grid.interceptKeyDown = { event ->
            if (event.action == KeyEvent.ACTION_DOWN &&
                event.keyCode == KeyEvent.KEYCODE_DPAD_UP &&
                grid.selectedPosition == 0
            ) {
                onTopEdgeReached()
                true
            } else {
                false
            }
        }
        // Callbacks are copied once here; setting the fragment's fields later does not reach the
        // adapter.
        rowAdapter2.onChannelClick = onContinueSeries as (String) -> Any?
        rowAdapter2.onSerieClick = onContinueMovie as (String) -> Any?
        rowAdapter2.onMovieClick = onSeriesClick
        rowAdapter2.onFreeMovieClick = onMovieClick
        rowAdapter2.onRadioClick = onChannelClick
        rowAdapter2.onArtistClick = onStationClick
        rowAdapter2.items = onArtistClick
        rowAdapter2.showTier = true
        // The tier label of the channel and station cards: the item's own free flags.
        rowAdapter2.listType = { item: HomeItemModel -> item.free || item.gratis }

        // Collection stops when the view is destroyed, so states never touch a dead grid.
        viewLifecycleOwner.lifecycleScope.launch { ViewLifecycleCollector2() }
    }

    override fun onDestroyView() {
        grid.adapter = null
        super.onDestroyView()
    }
}
