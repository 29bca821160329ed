package playback

import android.content.Context
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.ExoPlayer
import app.diagnostics.ApiClientHolder
import app.diagnostics.DiagnosticsReporter
import app.diagnostics.ExternalSubtitle
import app.diagnostics.MediaSourceBuilder
import app.diagnostics.PlaybackEventLogger
import app.diagnostics.PlayerFactory
import com.branodor.features.player.data.model.PlayerConfig
import com.branodor.features.player.data.model.PlayerType

/**
 * The video player's ExoPlayer and what feeds it, one per PlayerViewModel (built with the view model
 * from the application's singletons). Written from its callers: PlayerViewModel, PlayerEventListener
 * and SwitchZapChannel read [player], load a config with [prepare] (again on a retry, a quality or
 * server change and a zap), [detach] the diagnostics before releasing the player, and flush the
 * diagnostics reporter they get as [subtitleCache].
 */
class PlayerHolder internal constructor(
    private val context: Context,
    apiClientHolder: ApiClientHolder,
    private val mediaSourceBuilder: MediaSourceBuilder,
    playerFactory: PlayerFactory,
    private val diagnosticsReporter: DiagnosticsReporter,
) {
    /** The player; the view model releases it and sets it back to null when it is cleared. */
    var player: ExoPlayer? = null

    /** The diagnostics reporter whose pending events the view model flushes when it is cleared. */
    internal val subtitleCache: DiagnosticsReporter get() = diagnosticsReporter

    private var logger: PlaybackEventLogger? = null

    /**
     * Loads [config] into the player (built on first use): the stream with its external subtitles
     * from [MediaSourceBuilder], from the config's start position when it has one (a reload at the
     * current position), and starts playing. Each load gets a new diagnostics logger.
     */
    fun prepare(config: PlayerConfig) {
        val exoPlayer = player ?: ExoPlayer.Builder(context).build().also { player = it }
        detach()
        val subtitles = config.subtitulos.map {
            ExternalSubtitle(it.url, it.language, it.label, subtitleMimeType(it.format), it.default, it.forced)
        }
        // A live channel's playlist changes all the time, so it never goes through the video cache.
        val contentId = config.contentId.takeIf { it.isNotEmpty() && config.tipo != PlayerType.LIVE }
        val source = mediaSourceBuilder.createMediaSource2(config.url, contentId, subtitles)
        val startMs = config.posicionInicialMs
        if (startMs != null) exoPlayer.setMediaSource(source, startMs) else exoPlayer.setMediaSource(source)
        logger = PlaybackEventLogger(diagnosticsReporter, exoPlayer, config).also { exoPlayer.addAnalyticsListener(it) }
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
    }

    /** Stops the current diagnostics logger: it no longer reports and its network watch ends. */
    fun detach() {
        val current = logger ?: return
        logger = null
        current.released = true
        current.job.cancel()
        player?.removeAnalyticsListener(current)
    }

    private fun subtitleMimeType(format: String): String? = when (format.lowercase()) {
        "vtt", "webvtt" -> MimeTypes.TEXT_VTT
        "srt", "subrip" -> MimeTypes.APPLICATION_SUBRIP
        "ssa", "ass" -> MimeTypes.TEXT_SSA
        "ttml", "dfxp" -> MimeTypes.APPLICATION_TTML
        else -> null
    }
}
