/*
 * Collects the profile view model's uiState into a fresh ProfilesGridCollector.
 * ProfilesLifecycleJob calls run() on each STARTED cycle.
 */
package app.auth.tv

import androidx.recyclerview.widget.RecyclerView
import app.profile.ui.ProfileGridAdapter

/**
 * Hands the profile state flow to the grid's collector.
 */
class ProfilesCollector2(
    private val fragment: ProfilesFragment2,
    private val recyclerView: RecyclerView,
    private val adapter: ProfileGridAdapter,
    private val callback: TvAuthCallback
) {
    suspend fun run() {
        fragment.viewModel.uiState.collect(
            ProfilesGridCollector(recyclerView, adapter)
        )
    }
}
