/*
 * Plays an episode picked from a list. It copies the episode's temporada, episodio and titulo into
 * a NextEpisodeInfo and switches to it with the flag set to true. It then restarts presence and
 * progress updates, and finally sets episodeList in state to null.
 */
package app.player.ui

import com.branodor.features.player.data.model.EpisodioLista
import kotlinx.coroutines.flow.update

class EpisodeListSelectionTask(
    private val viewModel: PlayerViewModel,
    private val episode: EpisodioLista,
) {
    suspend fun run() {
        val nextInfo = NextEpisodeInfo(
            temporada = episode.temporada,
            episodio = episode.episodio,
            titulo = episode.titulo
        )
        viewModel.switchToEpisode(nextInfo, true)
        viewModel.startPresence()
        viewModel.startProgressUpdates()
        viewModel.state.update { 
            it.copy(
                episodeList = null
            ) 
        }
    }
}
