package app.auth.tv

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.profile.ProfileState
import app.profile.ui.ProfileGridAdapter
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fills the TV profile grid from the profile state: app.ixtator.StateCollector's kind 4, split out
 * since StateCollector is an R8 merge of several collectors that can't build. Its two navigation
 * branches act on selectedPerfil and pinRequiredFor, which only ProfileViewModel.selectProfile
 * sets; the TV grid hands a tile's profile straight to the activity instead, so they stay with
 * StateCollector.
 */
class ProfilesGridCollector(
    private val recyclerView: RecyclerView,
    private val adapter: ProfileGridAdapter,
) : FlowCollector<ProfileState> {
    override suspend fun emit(value: ProfileState) {
        // One column per profile, between 1 and 6.
        (recyclerView.layoutManager as GridLayoutManager).spanCount = value.perfiles.size.coerceIn(1, 6)
        // The list is replaced entirely, which is why the whole adapter is refreshed.
        adapter.items.clear()
        adapter.items.addAll(value.perfiles)
        adapter.notifyDataSetChanged()
    }
}
