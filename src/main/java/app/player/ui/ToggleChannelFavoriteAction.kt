/*
 * Sends a channel's favorite toggle to the API and, if it succeeds, stores the new flag in that
 * channel's entry of config and copies config into the state.
 */
package app.player.ui

import com.branodor.core.network.api.dto.auth.GenericResponseDto
import com.branodor.features.player.data.model.CanalZap
import kotlinx.coroutines.CoroutineScope

internal class ToggleChannelFavoriteAction(
    private val repository: PlayerViewModel,
    private val channelIndex: Int,
    private val channel: CanalZap,
    private val favorite: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // runCatching turns any exception thrown by the request into a failure result, so it does
        // not propagate.
        val result: Result<GenericResponseDto> = runCatching { repository.apiService.toggleTvFavorito(channel.id) }
        if (result.isSuccess) {
            val newList = repository.config.canalesZap.toMutableList()
            // channelIndex must lie within canalesZap, or this set throws
            // IndexOutOfBoundsException.
            newList[channelIndex] = channel.copy(esFavorito = favorite)
            repository.config = repository.config.copy(canalesZap = newList)
            var current: PlayerState
            // compareAndSet loops until no concurrent update landed between reading the state and
            // writing the copy.
            do {
                current = repository._state.value
            } while (!repository._state.compareAndSet(current, current.copy(config = repository.config)))
        } else {
            // The request failed: show the opposite of the requested favorite flag
            var current: PlayerState
            do {
                current = repository._state.value
            } while (!repository._state.compareAndSet(current, current.copy(canalFavorito = !favorite)))
        }
    }
}
