/*
 * Flips the player between zoomed fill and fitted display, updating the label and toggle count to
 * match.
 */
package app.compose3

import androidx.compose.runtime.MutableState
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

internal fun alternarEncaje(playerView: PlayerView, fitToScreen: MutableState<Boolean>, aspectLabel: MutableState<String>, resizeCount: MutableState<Int>) {
    fitToScreen.value = !fitToScreen.value
    // Reads the flag after flipping: true gives ZOOM, false FIT.
    val mode = if (fitToScreen.value) AspectRatioFrameLayout.RESIZE_MODE_ZOOM else AspectRatioFrameLayout.RESIZE_MODE_FIT
    playerView.resizeMode = mode
    aspectLabel.value = if (fitToScreen.value) "Pantalla llena" else "Tamaño original"
    resizeCount.value++
}
