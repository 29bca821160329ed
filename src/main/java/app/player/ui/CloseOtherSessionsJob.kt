/*
 * Asks the API to force-close the user's other sessions and records the outcome in the view-model
 * state.
 */
package app.player.ui

import kotlinx.coroutines.flow.update

class CloseOtherSessionsJob(
    private val viewModel: PlayerViewModel
) {
    suspend operator fun invoke() {
        val response = try {
            viewModel.apiService.forzarCierreOtrasSesiones()
        } catch (e: Throwable) {
            // Any throwable counts as failure, so the error branch runs.
            null
        }
        if (response == null) {
            viewModel._state.update {
                it.copy(error = PlaybackError("No se pudo cerrar las otras sesiones. Revisa tu conexión e inténtalo de nuevo.", ""), streamLimitReached = false)
            }
        } else {
            // streamLimitReached is cleared in both branches; only success releases the current
            // player.
            viewModel._state.update { it.copy(streamLimitReached = false) }
            viewModel.playerFlow.value?.release()
        }
    }
}
