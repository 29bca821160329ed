/*
 * Writes Boolean emissions into the fragment's sidebar playback state, gated by condition. The
 * condition is checked anew for each value, so a value that arrives while the gate is closed is
 * dropped, not replayed later.
 */
package app.ui2

import kotlinx.coroutines.flow.FlowCollector

class SidebarVisibilityCollector(
    private val condition: ConditionProvider,
    private val viewModel: HomeFragment,
    private val mode: Int,
) : FlowCollector<Boolean> {

    // Mode 0 forwards the value while the condition is false, any other mode while it is true.
    override suspend fun emit(value: Boolean) {
        when (mode) {
            0 -> {
                if (!condition.invoke()) {
                    viewModel.sidebarView.setPlaybackState(value)
                }
            }
            else -> {
                if (condition.invoke()) {
                    viewModel.sidebarView.setPlaybackState(value)
                }
            }
        }
    }
}
