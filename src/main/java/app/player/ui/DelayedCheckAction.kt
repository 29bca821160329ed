/*
 * Waits up to a minute for the owner's isPlaying flow to report true, continuing even if it never
 * does, then pauses holdMs before activating.
 */
package app.player.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

internal class DelayedCheckAction(
    private val holdMs: Long,
    private val owner: StreamResolutionState,
    private val expectedId: String
) {
    suspend operator fun invoke() {
        withTimeoutOrNull(60000L) {
            StateCollectAction(owner).invoke()
        }
        delay(holdMs)
        // If the profile changed during the wait, primaryJob and activation are left alone.
        if (owner.currentProfileId() != expectedId) return
        owner.primaryJob = null
        owner.activate()
    }
}
