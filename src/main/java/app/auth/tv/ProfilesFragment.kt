/*
 * Builds the profile screen in code: a dark root, a title and a grid backed by a
 * ChannelGridAdapter. The view model is refreshed on every resume. While the view is started,
 * every profile list it emits goes to the adapter with the current search query. The first
 * emission that arrives after the view has a size resets the column count from the grid's width
 * and scrolls to the first item.
 */
package app.auth.tv

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.profile.ui.ProfileSlotAdapter
import app.profiles.manage.ManageProfilesViewModel
import app.grid.KeyboardStyles.BOLD_TYPEFACE
import app.ui.styleText
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ProfilesFragment : Hilt_ProfilesFragment() {
    val viewModel by viewModels<ManageProfilesViewModel>()
    @JvmField var selectListener: () -> Unit = {}
    var editListener: (String) -> Unit = {}

    private val adapter = ProfileSlotAdapter(owner = this)
    @JvmField var searchQuery = ""
    @JvmField var columns = 0
    /**
     * GridKeyListener reads this through the fragment, so it is only valid once onCreateView has
     * run.
     */
    lateinit var grid: RecyclerView
    /**
     * Limits the column recalculation to once per created view.
     */
    private var layoutReady = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        val root = FrameLayout(ctx)
        // Reset here so a recreated view gets its column count worked out again.
        layoutReady = false
        root.setBackgroundColor(0xFF0A0A0F.toInt())

        val wrapper = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }

        val title = TextView(ctx).apply {
            styleText("Gestionar perfiles", Color.WHITE, 30f)
            typeface = BOLD_TYPEFACE
            gravity = Gravity.CENTER
        }
        wrapper.addView(title, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = dp(48)
            bottomMargin = dp(28)
        })

        grid = RecyclerView(ctx).apply {
            id = View.generateViewId()
            // Starts at 3 columns until the first measured emission replaces the span count.
            layoutManager = GridLayoutManager(context, 3)
            // The grid itself takes no focus, so D-pad focus lands on the item layouts carrying
            // the key listeners.
            isFocusable = false
            clipChildren = false
            clipToPadding = false
            setPadding(dp(8), dp(12), dp(8), dp(12))
            adapter = this@ProfilesFragment.adapter
        }
        wrapper.addView(grid, LinearLayout.LayoutParams(dp(496), LinearLayout.LayoutParams.WRAP_CONTENT))

        root.addView(wrapper, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        ))

        return root
    }

    /**
     * Truncates toward zero: 48 at density 1.5 gives 72 pixels, and 5 at density 1.5 gives 7.
     */
    fun dp(v: Int): Int = (v * resources.displayMetrics.density).toInt()


    override fun onResume() {
        super.onResume()
        viewModel.reload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // repeatOnLifecycle starts collecting each time the view reaches STARTED and cancels it on
        // STOPPED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { value ->
                    adapter.submitProfiles(value)
                    // If the first emission arrives before layout gives the view a size, the
                    // recalculation waits for a later emission.
                    if (view.width > 0 && view.height > 0 && !layoutReady && ::grid.isInitialized) {
                        layoutReady = true
                        val slotW = 104
                        // Divides the grid's own width (496 dp, narrower than the screen) by 104
                        // dp: 992 pixels at density 2.0 gives 992 / 208, which truncates to 4
                        // columns of 110 dp tiles, and a very narrow grid still gets 1.
                        val colCount = ((grid.width / (slotW.toFloat() * view.resources.displayMetrics.density)).toInt()).coerceAtLeast(1)
                        val rv = grid
                        (rv.layoutManager as? GridLayoutManager)?.let { lm ->
                            if (lm.spanCount != colCount) lm.spanCount = colCount
                        }
                        // Puts the initial selection on the first profile when the list is not
                        // empty.
                        if (adapter.items.isNotEmpty()) adapter.scrollToItem(0)
                    }
                }
            }
        }

    }

    override fun onDestroyView() {
        grid.adapter = null
        super.onDestroyView()
    }
}
