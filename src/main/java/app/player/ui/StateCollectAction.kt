package app.player.ui

import kotlinx.coroutines.flow.first

/**
 * Always returns true, since first only yields a value that matched.
 */
internal class StateCollectAction(
    private val owner: StreamResolutionState
) {
    // Suspends until the observed flow emits a matching value
    suspend operator fun invoke(): Boolean = owner.isPlaying.first { it }
}
