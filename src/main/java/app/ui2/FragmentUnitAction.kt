/*
 * Runs HomeFragment's argument-free callbacks, chosen by opcode and returning Any?. Opcode 14
 * yields a Boolean, and the other branches yield whatever their call returns. Branches move focus
 * between sidebar and content, pop the child back stack, reveal the search bar or open the overlay
 * menu on the sidebar's current item.
 */
package app.ui2

import android.view.View
import app.tv.ui.VoiceSearchFragment
import com.branodor.app.R

/** Acciones sin argumentos de HomeFragment; la 14 devuelve si hay una emisora de radio actual. */
internal class FragmentUnitAction(
    private val host: HomeFragment,
    private val opcode: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (opcode) {
        0 -> host.focusContent()
        1 -> {
            host.overlayView.visibility = View.GONE
        }
        2 -> host.showSection(host.sidebarView.selectedItem)
        3 -> host.focusSidebar()
        4 -> host.focusSidebar()
        5 -> host.openProfile(null)
        6 -> host.focusSidebar()
        7 -> host.focusSidebar()
        8 -> host.focusSidebar()
        9 -> host.focusSidebar()
        10 -> host.focusSidebar()
        11 -> host.childFragmentManager.popBackStack()
        12 -> {
            // Used as SongsFragment's dismissAction: the pop comes first, so updateBarVisibility
            // sees the fragment that is now on top.
            host.let { fr ->
                fr.childFragmentManager.popBackStack()
                fr.updateBarVisibility()
            }
        }
        13 -> host.childFragmentManager.popBackStack()
        // Reads the current state snapshot once and does not keep observing it.
        14 -> host.radioViewModel.state.value.currentStation != null
        15 -> host.focusSidebar()
        16 -> host.focusContent()
        17 -> host.let { fr ->
            if (!fr.searchBarShown && fr.childFragmentManager.findFragmentById(R.id.content_container) !is VoiceSearchFragment) {
                fr.searchBarShown = true
                val density = fr.resources.displayMetrics.density
                // An 18 dp offset: at density 2.0 the bar starts 36 px above its place and slides
                // to 0 over 180 ms.
                val translatePx = 18 * density
                fr.searchBar.visibility = View.VISIBLE
                fr.searchBar.alpha = 0f
                fr.searchBar.translationY = -translatePx
                fr.searchBar.animate().alpha(1f).translationY(0f).setDuration(180).start()
                // Focus is posted so that it runs after the bar has become visible.
                fr.searchBar.post(SearchBarRunnable(fr, 1))
            }
        }
        18 -> host.let { fr ->
            fr.overlayView.selectedItem = fr.sidebarView.selectedItem
            fr.overlayView.visibility = View.VISIBLE
            // Falls back to the menu's first child, and focuses nothing if both are null.
            val target = fr.overlayView.firstItem ?: fr.overlayView.menuLayout.getChildAt(0)
            target?.requestFocus()
        }
        else -> host.premiumDialog?.dismiss()
    }
}
