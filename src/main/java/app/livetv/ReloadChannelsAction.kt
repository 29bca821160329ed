/*
 * Reloads the channel list from categoryRepository without a filter, and writes either the list or
 * an error message into uiState.
 */
package app.livetv

import app.player.state.ErrorState
import app.player.state.Success
import app.network.error.toErrorMessage
import com.branodor.features.live_tv.data.model.ChannelModel
import kotlinx.coroutines.flow.update

internal class ReloadChannelsAction(private val viewModel: ChannelsViewModel) {

    suspend operator fun invoke() {
        // Unlike ApplyFilterAction, this neither sets isLoading nor clears error first. A success
        // clears any earlier error.
        when (val result = viewModel.categoryRepository.loadChannels()) {
            is Success -> viewModel.uiState.update {
                it.copy(channels = result.data as List<ChannelModel>, isLoading = false, error = null)
            }
            is ErrorState -> viewModel.uiState.update {
                // An error keeps the current channels on screen and only replaces the message;
                // results that are neither Success nor ErrorState change nothing.
                it.copy(isLoading = false, error = toErrorMessage(result.error))
            }
            else -> Unit
        }
    }
}
