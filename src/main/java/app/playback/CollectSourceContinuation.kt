/*
 * Reports one press: waits for a pointer to go down, counting downs already consumed elsewhere,
 * and calls the controller's c. It then reads main-pass events until that same pointer is no
 * longer pressed, and calls b.
 */
package app.playback

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.util.fastAny

suspend fun AwaitPointerEventScope.collectSource(controller: M.n0_2) {
    val current = awaitFirstDown(requireUnconsumed = false)
    val position = current.position
    controller.c()
    // Waits until the pointer that went down is no longer pressed.
    do {
        val event = awaitPointerEvent(PointerEventPass.Main)
    } while (event.changes.fastAny { it.id == current.id && it.pressed })
    controller.b()
}
