/*
 * Builds the final player config for a title. It loads resolutions and subtitles at the same time,
 * picks a stream from the measured downstream bandwidth and publishes the options and chosen index
 * to state. The returned copy carries the chosen URL and etag. When any subtitles were loaded,
 * they replace the config's own list. With no resolutions, the original URL is kept and the index
 * stays -1.
 */
package app.player.ui

import android.net.ConnectivityManager
import com.branodor.features.player.data.model.ExternalSubtitleConfig
import com.branodor.features.player.data.model.PlayerConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

class ResolvePlaybackConfig(
    private val config: PlayerConfig,
    private val viewModel: PlayerViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope): PlayerConfig {
        // This is an episode only when the type is EPISODE and both season and episode are set;
        // the flag goes to both loaders.
        val isEpisode = config.contentType == "EPISODE" && config.serieTemporada != null && config.serieEpisodio != null
        val resolucionesDeferred = scope.async { loadResolutions(isEpisode, viewModel, config) }
        val subtitulosDeferred = scope.async { loadSubtitles(isEpisode, viewModel, config) }
        // Both loads run at once in the caller's scope; awaiting them in turn waits for the slower
        // one.
        val resoluciones = resolucionesDeferred.await()
        val subtitulosDto = subtitulosDeferred.await()

        var resolvedUrl = config.url
        var streamOptions = emptyList<StreamOption>()
        var selectedIndex = -1
        var selectedEtag = null as String?
        var finalSubtitles = config.subtitulos

        if (resoluciones.isNotEmpty()) {
            streamOptions = resoluciones.map { dto -> StreamOption(dto.etiqueta, dto.streamUrl, dto.etag, dto.alto) }
            if (streamOptions.isNotEmpty()) {
                val indexed = streamOptions.mapIndexed { index, opt -> index to opt }
                // The sort keeps each option's original index; a null height sorts as 0, which
                // puts it last.
                val sorted = indexed.sortedByDescending { (_, opt) -> opt.height ?: 0 }
                var bandwidthKbps = 0
                try {
                    val connMgr = viewModel.appContext.getSystemService("connectivity") as? ConnectivityManager
                    val caps = connMgr?.getNetworkCapabilities(connMgr.activeNetwork)
                    // A missing service, network or capabilities, or any exception, leaves
                    // bandwidth at 0.
                    bandwidthKbps = caps?.linkDownstreamBandwidthKbps ?: 0
                } catch (e: Throwable) {}
                streamOptions.map { it.label }.toString()
                if (bandwidthKbps > 0) {
                    // Example: at 1000 kbps the cap is 720, so from heights 1080, 720 and 480 the
                    // 720 option is chosen; at 4000 kbps or more any height is allowed.
                    val maxHeight = when {
                        bandwidthKbps >= 4000 -> Int.MAX_VALUE
                        bandwidthKbps >= 1500 -> 1080
                        bandwidthKbps >= 800 -> 720
                        else -> 480
                    }
                    // Highest option not above the cap, else the lowest one
                    val byBandwidth = sorted.firstOrNull { (_, opt) -> (opt.height ?: Int.MAX_VALUE) <= maxHeight }
                    // A null height counts as unlimited here, so it passes only under the
                    // Int.MAX_VALUE cap; if no option fits, the lowest in the sort is used.
                    selectedIndex = byBandwidth?.first ?: sorted.last().first
                } else {
                    // With no bandwidth reading, the tallest option wins.
                    selectedIndex = sorted.first().first
                }
            }
            val target = streamOptions[selectedIndex]
            resolvedUrl = target.streamUrl
            selectedEtag = target.etag
        }
        if (subtitulosDto.isNotEmpty()) {
            finalSubtitles = subtitulosDto.map { dto ->
                ExternalSubtitleConfig(
                    url = dto.url,
                    language = dto.idioma,
                    label = dto.etiqueta ?: dto.idioma,
                    format = dto.formato,
                    default = dto.esDefault,
                    forced = dto.forced
                )
            }
        }

        // Published even when empty, so state shows no options and index -1.
        viewModel._state.update {
            it.copy(serverResolutions = streamOptions, currentServerResolutionIndex = selectedIndex)
        }

        return config.copy(url = resolvedUrl, streamEtag = selectedEtag, subtitulos = finalSubtitles)
    }
}
