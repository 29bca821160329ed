package app.compose3

import B0.x_2

internal suspend fun ReleaseEffect(player: x_2) {
  // Waits 80 ms before calling x_2.a; any Exception thrown is ignored.
  kotlinx.coroutines.delay(80)
  try {
    x_2.a(player)
  } catch (_: Exception) {}
}
