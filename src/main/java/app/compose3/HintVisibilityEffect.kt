/*
 * Shows the hint for four seconds once a video resolution is known; an empty resolution hides it
 * at once.
 */
package app.compose3

import androidx.compose.runtime.MutableState

internal suspend fun HintVisibilityEffect(uiState: MutableState<app.player.ui.PlayerState>, hintVisible: MutableState<Boolean>) {
    if (uiState.value.videoResolution.isNotEmpty()) {
        hintVisible.value = true
        kotlinx.coroutines.delay(4000)
        hintVisible.value = false
    } else {
        hintVisible.value = false
    }
}
