package app.player.ui

import app.music.ui.IndexedFlow
import com.branodor.features.player.ui.mobile.PlayerActivity
import kotlinx.coroutines.flow.distinctUntilChanged

class ObserveStateJob(
    private val activity: PlayerActivity
) {
    suspend operator fun invoke() {
        val viewModel = activity.viewModel
        // Repeated equal values are dropped, so the collector runs only on changes.
        IndexedFlow(viewModel.uiState, 2).distinctUntilChanged().collect(PlayerActivityCollector(activity, 0))
    }
}
