package app.playback

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Forwards drag start, end, cancel and drag events on [source] to [controller].
 */
suspend fun loadBundle(source: PointerInputScope, controller: M.n0_2) =
    source.detectDragGestures(
        onDragStart = M.e0_2(controller, 0),
        onDragEnd = M.f0_2(controller, 0),
        onDragCancel = M.f0_2(controller, 1),
        onDrag = B9.E_2(6, controller),
    )
