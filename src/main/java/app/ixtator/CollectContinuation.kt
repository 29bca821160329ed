package app.ixtator

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

// Collects the upstream flow, restarting the transform for every new value.
public suspend inline fun CoroutineScope.collectContinuation(owner: ChannelFlowTransformLatest<Any?, Any?>, collector: FlowCollector<Any?>) {
    // Each collection gets its own job holder, so restarts never cancel work from another
    // collection.
    val previousJob = Ref.ObjectRef<Job?>()
    owner.flow.collect(StateCollector(previousJob, this, owner, collector, 0))
}
