package app.ixtator

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

// Sends each value tagged with this collector's index, then yields so the other collectors can run.
public class DispatchingEmitter(public val adapter: SendChannel<IndexedValue<Any?>>, public val capacity: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Tags the value with capacity so the receiver can tell which source sent it. send
        // suspends while the channel is full.
        adapter.send(IndexedValue(capacity, value))
        // Gives other emitters a turn after each value.
        yield()
    }
}
