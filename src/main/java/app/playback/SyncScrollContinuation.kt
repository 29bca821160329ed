package app.playback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Runs the suspending block of [scrollState] in its own coroutine scope.
 */
@Suppress("UNCHECKED_CAST")
suspend fun syncScroll(scrollState: V.l) =
    coroutineScope(V.k(scrollState, null) as suspend CoroutineScope.() -> Unit)
