/*
 * Fetches the subtitle list for a series episode or a film. Errors yield an empty list, while
 * cancellation is rethrown rather than swallowed.
 */
package app.player.ui

import com.branodor.features.player.data.model.PlayerConfig
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads available subtitles for the content
 */
internal suspend fun loadSubtitles(
    isSeries: Boolean,
    viewModel: PlayerViewModel,
    config: PlayerConfig
) =
    try {
        if (isSeries) {
            val serieId = PlayerViewModel.serieIdOf(config)
            // The series path needs season and episode. If either is null, !! throws and the
            // result is empty.
            viewModel.apiService.getEpisodioSubtitulos(
                serieId, config.serieTemporada!!, config.serieEpisodio!!
            ).subtitulos
        } else {
            viewModel.apiService.getPeliculaSubtitulos(config.contentId).subtitulos
        }
    } catch (e: CancellationException) { throw e } catch (_: Throwable) { emptyList() }
