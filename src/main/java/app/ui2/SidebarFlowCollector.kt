/*
 * Wraps the radio view model's state with index 6 and collects it into a sink-bound collector,
 * suspending until the flow ends or is cancelled.
 */
package app.ui2

import app.music.ui.IndexedFlow

class SidebarFlowCollector(
    private val viewModel: HomeFragment,
    private val uiEventSink: SidebarLayoutAction,
) {
    suspend fun collectRadioState() {
        val radioViewModel = viewModel.radioViewModel
        val typedFlow = A9.m_2.i(IndexedFlow(radioViewModel.state, 6))
        typedFlow.collect(A9.s_2(19, uiEventSink, viewModel))
    }
}
