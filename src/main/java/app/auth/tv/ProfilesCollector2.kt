package app.auth.tv

import androidx.recyclerview.widget.RecyclerView
import app.browse.ChannelGridAdapter
import app.ixtator.StateCollector

/**
 * Hands the profile state flow to a StateCollector. The 4 passed to it is the same number
 * ProfilesFragment2 uses for its grid's column count.
 */
class ProfilesCollector2(
    private val fragment: ProfilesFragment2,
    private val recyclerView: RecyclerView,
    private val adapter: ChannelGridAdapter,
    private val callback: TvAuthCallback
) {
    suspend fun run() {
        fragment.viewModel.uiState.collect(
            StateCollector(recyclerView, adapter, fragment, callback, 4)
        )
    }
}
