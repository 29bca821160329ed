package app.ixtator

import kotlinx.coroutines.flow.Flow

// Forwards every value of the flow into the sending collector.
public suspend inline fun collectFlowLambda(flow: Flow<Any?>, collector: SendingCollector<Any?>) {
    // Values pass through unchanged and in order.
    flow.collect(collector)
}
