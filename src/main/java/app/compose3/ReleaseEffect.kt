package app.compose3

import androidx.compose.ui.focus.FocusRequester

internal suspend fun ReleaseEffect(player: FocusRequester) {
  // Waits 80 ms before requesting focus; any Exception thrown is ignored.
  kotlinx.coroutines.delay(80)
  try {
    player.requestFocus()
  } catch (_: Exception) {}
}
