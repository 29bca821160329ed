package app.playback

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Runs [collectSource] for every gesture on [source].
 */
suspend fun loadState(source: PointerInputScope, controller: M.n0_2) =
    source.awaitEachGesture { collectSource(controller) }
