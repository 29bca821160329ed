// Stands for an R8-merged kotlinx.coroutines.flow helper class: c = MutableStateFlow(value)
// (StateFlowKt), i = Flow.distinctUntilChanged() (FlowKt).
package A9

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

object m_2 {
    /** MutableStateFlow(value) */
    @JvmStatic fun <T> c(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    /** flow.distinctUntilChanged() */
    @JvmStatic fun <T> i(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
