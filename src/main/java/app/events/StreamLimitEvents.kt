package app.events

import kotlinx.coroutines.flow.MutableSharedFlow
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app-wide bus for LIMITE_STREAMS_EXCEDIDO: StreamSyncManager emits on [events] when a
 * heartbeat is refused for the stream limit, and the player view model pauses on each event.
 */
@Singleton
class StreamLimitEvents @Inject constructor() {
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}
