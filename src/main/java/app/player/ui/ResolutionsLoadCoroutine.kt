/*
 * Fetches resolutions for a series episode or a film. Any failure gives an empty list, but
 * cancellation is rethrown so the coroutine still stops.
 */
package app.player.ui

import com.branodor.features.player.data.model.PlayerConfig
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads available resolutions for the content
 */
internal suspend fun loadResolutions(
    isSeries: Boolean,
    viewModel: PlayerViewModel,
    config: PlayerConfig
) =
    try {
        if (isSeries) {
            val serieId = PlayerViewModel.serieIdOf(config)
            // A null season or episode makes !! throw, which also ends in an empty list.
            viewModel.apiService.getEpisodioResoluciones(
                serieId, config.serieTemporada!!, config.serieEpisodio!!
            ).resoluciones
        } else {
            viewModel.apiService.getPeliculaResoluciones(config.contentId).resoluciones
        }
    } catch (e: CancellationException) { throw e } catch (_: Throwable) { emptyList() }
