/*
 * Fills the channel list from the local cache, whatever the entry's age, for the current token and
 * section; it returns early when there is no token or no cache entry.
 */
package app.livetv

import kotlinx.coroutines.flow.update

internal class RestoreCachedChannelsAction(
    private val viewModel: ChannelsViewModel,
    private val categoryId: String,
) {

    suspend operator fun invoke() {
        val token = viewModel.tokenManager.getToken() ?: return
        val cached = viewModel.localCache.loadAnyAge(token, categoryId) ?: return
        viewModel.uiState.update {
            // Checked inside update, so a list loaded in the meantime is never overwritten.
            if (it.seccion == categoryId && it.channels.isEmpty()) {
                it.copy(channels = cached.channels)
            } else it
        }
    }
}
