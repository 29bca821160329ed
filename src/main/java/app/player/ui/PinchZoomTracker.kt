/*
 * Follows one touch sequence and sets or clears zoomLocked based on a scale built up from events
 * with two or more pointers. It first records lastActivityTime, then loops until no pointer is
 * pressed. While zoomEnabled is false it skips events, and it marks the changes of multi-pointer
 * events as consumed.
 */
package app.player.ui

import android.os.SystemClock
import androidx.compose.ui.input.pointer.PointerEventPass
import z.f2_2
import z.j_2

class PinchZoomTracker(
    private val viewModel: PlayerViewModel,
    private val zoomEnabled: androidx.compose.runtime.MutableState<Boolean>,
    private val zoomLocked: androidx.compose.runtime.MutableState<Boolean>,
) {
    suspend fun track(scope: androidx.compose.ui.input.pointer.AwaitPointerEventScope) {
        var scale = 1f
        f2_2.b(scope)
        viewModel.lastActivityTime = SystemClock.elapsedRealtime()
        while (true) {
            val event = scope.awaitPointerEvent(PointerEventPass.Main)
            val pointers = event.changes
            if (pointers.isEmpty() || !pointers.any { it.pressed }) break
            if (!zoomEnabled.value) continue
            if (pointers.size >= 2) {
                val currDist = j_2.l(event, true)
                val startDist = j_2.l(event, false)

                // The factor is the ratio of the two j_2.l values, and a zero on either side gives
                // 1, so the scale never becomes zero or infinite.
                val factor = if (startDist != 0f && currDist != 0f) {
                    currDist / startDist
                } else {
                    1f
                }
                scale *= factor

                // For example, two factors of 1.03 give about 1.061, which is above 1.05, so zoom
                // locks and the scale restarts at 1. Unlocking then needs the scale to fall below
                // 0.95.
                if (scale > 1.05f && !zoomLocked.value) {
                    zoomLocked.value = true
                    scale = 1f
                }
                if (scale < 0.95f && zoomLocked.value) {
                    zoomLocked.value = false
                    scale = 1f
                }
                pointers.forEach { it.consume() }
            }
        }
    }
}
