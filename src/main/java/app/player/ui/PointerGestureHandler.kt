/*
 * Pointer input handler that casts its untyped source and extra arguments according to mode. Mode
 * 0 expects a PlayerViewModel and a zoom-lock state, uses state as the zoom-enabled flag, and
 * passes PinchZoomTracker.track to j_2.k. Other modes expect a MutableFloatState level and a
 * Context, use state as the dragging flag, and write the level to the window's screenBrightness
 * when the context is an Activity.
 */
package app.player.ui

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref
import z.j_2

class PointerGestureHandler(
    private val mode: Int,
    private val state: MutableState<Boolean>,
    private val source: Any,
    private val extra: Any,
) : PointerInputEventHandler {
    // Mode 0 tracks pinch zoom; any other mode adjusts a level by dragging.
    override suspend fun PointerInputScope.invoke() {
        when (mode) {
            0 -> {
                // If the arguments do not match the mode, the casts throw ClassCastException.
                val viewModel = source as PlayerViewModel
                val zoomLocked = extra as MutableState<Boolean>
                j_2.k(this, PinchZoomTracker(viewModel, state, zoomLocked)::track)
            }
            else -> {
                val isDragging = state
                // These refs keep the drag origin and the level captured at drag start, so each
                // onDrag measures from there and not from the previous event.
                val dragStart = Ref.ObjectRef<Offset>()
                val startLevel = Ref.ObjectRef<Float>()
                val level = source as MutableFloatState
                val context = extra as Context

                // Dragging up raises the level, since moved is the upward distance as a fraction
                // of the element height. For example, starting at 0.3 and dragging up half the
                // height gives 0.8, and the result is clamped to 0..1. Ending or cancelling the
                // drag clears the dragging flag.
                detectDragGestures(
                    onDragStart = { offset ->
                        dragStart.element = offset
                        startLevel.element = level.floatValue
                        isDragging.value = true
                    },
                    onDragEnd = { isDragging.value = false },
                    onDragCancel = { isDragging.value = false },
                    onDrag = { change, _ ->
                        change.consume()
                        val moved = (dragStart.element.y - change.position.y) / size.height
                        level.floatValue = (startLevel.element + moved).coerceIn(0f, 1f)
                        (context as? Activity)?.window?.let { window ->
                            window.attributes = window.attributes.apply { screenBrightness = level.floatValue }
                        }
                    },
                )
            }
        }
    }
}
