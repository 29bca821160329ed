/*
 * Watches the state's isPlaying flag and hands each distinct value to a PlayerPipEmitter built
 * with kind 0, suspending while the flow emits.
 */
package app.player.ui

import com.branodor.features.player.ui.mobile.PlayerActivity
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ObserveStateJob(
    private val activity: PlayerActivity
) {
    suspend operator fun invoke() {
        val viewModel = activity.viewModel
        viewModel.state.map { it.isPlaying }.distinctUntilChanged().collect(PlayerPipEmitter(activity, 0))
    }
}
