/*
 * Selects for zapping the channel whose number equals episodeId, after waiting for the channel
 * list. If that channel is blocked and zapMostrarBloqueados is off, it opens the config menu
 * instead. Otherwise it loads the channel's zap section and selects the channel's position in it.
 */
package app.player.ui

import kotlinx.coroutines.flow.update

class EpisodeSelectionTask(
    private val viewModel: PlayerViewModel,
    private val episodeId: Int,
) {
    suspend fun run() {
        val channels = viewModel.awaitChannels()
        val selected = channels.firstOrNull { it.number == episodeId } ?: return
        if (selected.blocked && !viewModel.config.zapMostrarBloqueados) {
            viewModel.state.update { it.copy(showConfigMenu = true) }
            return
        }

        // A categoryId of 7 gives the section cat_7, and a channel with no categoryId uses envivo.
        val sectionId = selected.categoryId?.let { "cat_$it" } ?: "envivo"
        val filtered = viewModel.fetchZapChannels(sectionId) ?: return
        
        val index = filtered.indexOfFirst { it.id == selected.id }
        // The task returns without any change if the fetch fails or the section does not contain
        // the channel.
        if (index < 0) return
        
        viewModel.updateZapSection(sectionId, filtered, index)
        viewModel.selectZapChannel(index)
    }
}
