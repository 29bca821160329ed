package app.ui2

import app.music.ui.IndexedFlow
import kotlinx.coroutines.CoroutineScope

/**
 * Recoge el estado reactivo del PlayerViewModel y se lo entrega al fragment a través del
 * IndexedFlow (slot 7).
 */
class PlayerStateCollector(
    val fragment: HomeFragment,
    val sink: FragmentUnitAction
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val playerViewModel = fragment.getPlayerViewModel()
        // Values are tagged with slot 7 and handed to collector variant 0, which passes them to
        // the fragment through sink.
        A9.m_2.i(IndexedFlow(playerViewModel.nowPlayingFlow, 7))
            .collect(HomeFlowCollector(sink, fragment, 0))
    }
}
