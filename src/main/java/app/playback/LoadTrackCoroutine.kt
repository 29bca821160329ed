/*
 * Suspends for one session, launching markLoading before it waits and launching finishLoading with
 * the result of awaitRelease afterwards. Both are launched into scope, so invoke does not wait for
 * either of them to finish.
 */
package app.playback

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.player.state.Session
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoadTrackCoroutine(
    private val scope: CoroutineScope,
    private val store: MutableState<Any?>,
    private val interactionSource: MutableInteractionSource
) : suspend (Session, Offset) -> Unit {
    override suspend fun invoke(session: Session, timestamp: Offset) {
        scope.launch { markLoading(store, timestamp, interactionSource) }
        val success = session.awaitRelease()
        scope.launch { finishLoading(store, success, interactionSource) }
    }
}
