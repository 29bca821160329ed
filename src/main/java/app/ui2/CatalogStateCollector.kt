package app.ui2

import app.music.ui.IndexedFlow
import kotlinx.coroutines.CoroutineScope

/**
 * Recoge el estado del RadioViewModel y se lo entrega al fragment a través del
 * IndexedFlow (slot 8).
 */
class CatalogStateCollector(
    val fragment: HomeFragment,
    val sink: FragmentUnitAction
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val radioVm = fragment.getRadioViewModel()
        // Same pattern as the player collector, but with slot 8 and collector variant 1, fed by
        // the radio state.
        A9.m_2.i(IndexedFlow(radioVm.state, 8))
            .collect(HomeFlowCollector(sink, fragment, 1))
    }
}
