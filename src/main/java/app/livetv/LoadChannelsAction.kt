package app.livetv

import app.player.state.Success
import com.branodor.features.live_tv.data.model.ChannelModel
import kotlinx.coroutines.flow.update

internal class LoadChannelsAction(
    private val viewModel: ChannelsViewModel,
    private val channelId: String,
    private val previousChannels: List<ChannelModel>,
) {

    suspend operator fun invoke() {
        // runCatching also absorbs thrown exceptions, so a throw restores the list the same way a
        // failed result does.
        val result = runCatching { viewModel.favoritesRepository.toggleFavorite(channelId) }
        // Si la operación falla o no tiene éxito se restaura la lista anterior
        if (result.getOrNull() !is Success) {
            // Replaces the whole list, discarding changes made since previousChannels was taken.
            viewModel.uiState.update { it.copy(channels = previousChannels) }
        }
    }
}
