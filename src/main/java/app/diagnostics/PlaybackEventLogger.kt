/*
 * Listens to ExoPlayer analytics callbacks for one playback and turns them into diagnostic events
 * on the shared DiagnosticsReporter. Seeks, quality changes and user play/pause only add lines to
 * the reporter's log. Player errors, non-retried load errors and stalls of at least 15 s become
 * events through logEvent, and each event carries the log as it stands. A stall opens in
 * beginStall on buffering and closes in endStall on ready, pause, idle or end. Callbacks return
 * once released is set and swallow their own exceptions.
 */
package app.diagnostics

import android.os.SystemClock
import androidx.leanback.transition.c_2
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import com.branodor.features.player.data.model.PlayerConfig
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import player.StallWindow

/**
 * Detecta eventos de una reproducción en curso y los envía al backend.
 *
 * También lleva un diario con todo lo que va pasando, que se adjunta a cada
 * evento que se envía y se limpia al cambiar de vídeo.
 */
internal class PlaybackEventLogger(
    private val reporter: DiagnosticsReporter,
    private val player: ExoPlayer,
    config: PlayerConfig
) : AnalyticsListener {

    /**
     * The query string is dropped, so the same video requested with different parameters keeps one
     * log.
     */
    @JvmField val baseUrl = config.url.substringBefore('?')
    private val profileId = config.perfilId

    /**
     * The log lives in the reporter's collector and outlives this logger. It is cleared only when
     * the base URL differs from the last one, so a new logger for the same video keeps earlier
     * lines.
     */
    init {
        // Si cambia el vídeo, se limpia el diario con los mensajes del anterior.
        val collector = reporter.metricsCollector
        if (baseUrl != collector.videoUrl) {
            collector.videoUrl = baseUrl
            collector.messages.clear()
        }
    }

    /**
     * Initialized after the init block, so collection starts only once the log has been reset for
     * this video.
     */
    val job = reporter.scope.launch {
        PlaybackCollector(reporter, this@PlaybackEventLogger).collect()
    }

    /**
     * Checked by every callback and by addLogMessage, but not by logEvent.
     */
    var released = false

    // ----- Seguimiento interno (estado que usan los listeners) -----
    private var lastVideoHeight = 0
    /**
     * elapsedRealtime of the last reported load error, used by the 5 s throttle.
     */
    private var lastErrorTime = 0L
    /**
     * Non-null while a stall is being timed. It holds the start time and the buffered and playback
     * positions captured at that moment.
     */
    private var stall: StallWindow? = null

    /** Encola un evento para enviarlo más tarde al backend. */
    fun logEvent(
        type: String,
        eventTimeMs: Long = SystemClock.elapsedRealtime(),
        bufferedPositionMs: Long = bufferedPositionMs(),
        playbackPositionMs: Long? = null,
        stallDurationMs: Long? = null,
        stallResumed: Boolean? = null,
        errorType: String? = null,
        errorCode: Int? = null,
        errorMessage: String? = null
    ) {
        // Read once so every log entry is formatted against the same instant.
        val now = ElapsedRealtimeRef.ELAPSED_REALTIME()
        val logMessage = reporter.metricsCollector.messages
            .joinToString(" · ") { entry -> entry.format(now) }

        // localId is what flushEvents uses to compute the event's age. For stalls this is the
        // stall start, not the moment of logging.
        val event = ProfileInfo(
            localId = eventTimeMs,
            profileId = profileId,
            settings = DiagnosticEventFactory(
                type,
                this,
                bufferedPositionMs,
                playbackPositionMs,
                stallDurationMs,
                stallResumed,
                errorType,
                errorCode,
                errorMessage,
                logMessage
            )
        )

        // Uses the same lock and scheduling as flushEvents: the first event after a flush starts
        // one delayed job, and later events join that batch.
        synchronized(reporter.pendingEvents) {
            reporter.pendingEvents.add(event)
            if (reporter.flushJob == null) {
                reporter.flushJob = reporter.scope.launch {
                    delay(DiagnosticsReporter.FLUSH_DELAY)
                    reporter.flushEvents()
                }
            }
        }
    }

    // -- Seguimiento de posición --------------------------------------

    override fun onPositionDiscontinuity(
        eventTime: EventTime,
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        if (released) return
        // Only seek discontinuities reach the log.
        if (reason != Player.DISCONTINUITY_REASON_SEEK) return
        try {
            // For example, 3725400 ms gives 3725 s, which formats as 01:02:05.
            val seconds = (newPosition.positionMs / 1000).coerceAtLeast(0L)
            val timestamp = String.format(
                Locale.ROOT,
                "%02d:%02d:%02d",
                seconds / 3600,
                (seconds / 60) % 60,
                seconds % 60
            )
            addLogMessage("salto a $timestamp")
        } catch (e: Exception) {
        }
    }

    // -- Errores --------------------------------------------------------

    override fun onPlayerError(eventTime: EventTime, error: PlaybackException) {
        if (released) return
        try {
            // The message joins the exception's and its cause's messages, skipping nulls.
            logEvent(
                type = "error",
                playbackPositionMs = playbackPositionMs(),
                errorType = error.errorCodeName,
                errorCode = c_2.j(error),
                errorMessage = listOfNotNull(error.message, error.cause?.message)
                    .joinToString(" · ")
            )
        } catch (e: Exception) {
        }
    }

    override fun onVideoSizeChanged(eventTime: EventTime, videoSize: VideoSize) {
        if (released) return
        try {
            val height = videoSize.height
            // Height 0 means the size is not known, and repeated heights are skipped, so only real
            // quality changes enter the log.
            if (height > 0 && height != lastVideoHeight) {
                lastVideoHeight = height
                addLogMessage("calidad ${height}p")
            }
        } catch (e: Exception) {
        }
    }

    override fun onLoadError(
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        willRetry: Boolean
    ) {
        // Only errors the loader will not retry are considered.
        if (released || willRetry) return
        try {
            // Errors at 10000 and 13000 ms log only the first. One at 15000 logs again, because
            // lastErrorTime stays at 10000.
            val now = SystemClock.elapsedRealtime()
            // Las rachas de errores de red solo cuentan una vez (cada 5 s).
            if (now - lastErrorTime < 5_000L) return
            lastErrorTime = now
            logEvent(
                type = "error_carga",
                errorType = error.javaClass.simpleName,
                errorCode = c_2.j(error),
                errorMessage = "reintento de descarga · ${error.message.orEmpty()}"
            )
        } catch (e: Exception) {
        }
    }

    // -- Estado de reproducción ---------------------------------------------

    override fun onPlayWhenReadyChanged(eventTime: EventTime, playWhenReady: Boolean, reason: Int) {
        if (released) return
        // Only user-requested changes touch the log and stall timing.
        if (reason != Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST) return
        try {
            addLogMessage(if (playWhenReady) "play" else "pausa")
            if (playWhenReady) {
                // Resuming while already buffering starts timing right away, because no new
                // buffering state change will arrive.
                if (player.playbackState == 2) beginStall()
            } else {
                // Pausing closes any open stall as not resumed.
                endStall(resumed = false)
            }
        } catch (e: Exception) {
        }
    }

    override fun onPlaybackStateChanged(eventTime: EventTime, playbackState: Int) {
        if (released) return
        try {
            when (playbackState) {
                // beginStall does nothing while paused or while a stall is already open.
                2 -> beginStall() // Buffering
                // Ready while paused leaves any open stall untouched.
                3 -> if (player.playWhenReady) endStall(resumed = true) // Ready
                else -> endStall(resumed = false) // Idle / Ended
            }
        } catch (e: Exception) {
        }
    }

    // -- Diario -------------------------------------------------

    /** Añade una línea al diario. */
    fun addLogMessage(message: String) {
        if (released) return
        reporter.metricsCollector.addMessage(message)
    }

    /**
     * Returns 0 if reading the player throws.
     */
    private fun playbackPositionMs(): Long = runCatching { player.currentPosition }.getOrDefault(0L)

    private fun endStall(resumed: Boolean) {
        // stall is cleared before the length check, so short stalls are discarded and the next
        // buffering starts fresh.
        val current = stall ?: return
        stall = null
        val endTime = SystemClock.elapsedRealtime()
        // A start at 100000 and end at 118000 gives 18000 ms, which is reported. An end at 112000
        // gives 12000 ms, which is dropped.
        val stallDuration = endTime - current.startMs
        // Solo cuentan los atascos de al menos 15 s.
        if (stallDuration < 15_000L) return
        // The event is stamped with the stall start and the positions captured then, not the
        // current ones.
        logEvent(
            type = "atasco",
            eventTimeMs = current.startMs,
            bufferedPositionMs = current.bufferedMs,
            playbackPositionMs = current.playbackPositionMs,
            stallDurationMs = stallDuration,
            stallResumed = resumed
        )
    }

    private fun beginStall() {
        if (stall != null || !player.playWhenReady) return
        stall = StallWindow(
            startMs = SystemClock.elapsedRealtime(),
            bufferedMs = bufferedPositionMs(),
            playbackPositionMs = playbackPositionMs()
        )
    }

    /**
     * Returns 0 if reading the player throws. It also serves as logEvent's default buffered
     * position.
     */
    private fun bufferedPositionMs(): Long = runCatching { player.bufferedPosition }.getOrDefault(0L)
}
