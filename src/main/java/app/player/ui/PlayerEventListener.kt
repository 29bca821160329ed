package app.player.ui

import androidx.lifecycle.viewModelScope
import app.diagnostics.LanguageNames
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.PlaybackException
import androidx.media3.common.Tracks

import com.branodor.features.player.data.model.AudioTrack
import com.branodor.features.player.data.model.PlayerType
import com.branodor.features.player.data.model.QualityOption
import com.branodor.features.player.data.model.SubtitleTrack

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.LinkedHashMap

// Listener de Media3: traduce eventos de reproducción/tracks/tamaño/error de ExoPlayer al estado
// reactivo (_state) que observa la UI.
// Recibe el ViewModel por referencia: todas las lecturas/escrituras sobre vm.* se resuelven por
// la misma instancia.

internal class PlayerEventListener(private val vm: PlayerViewModel) : Player.Listener {

    /**
     * The ended flag is recomputed on every state change, so leaving STATE_ENDED (for example by
     * seeking back) clears it again.
     */
    override fun onPlaybackStateChanged(state: Int) {
        vm._state.update { current ->
            current.copy(isEnded = (state == Player.STATE_ENDED))
        }
        if (state == Player.STATE_ENDED) {
            // Auto-advance runs on viewModelScope, so the suspend call runs outside this callback.
            vm.viewModelScope.launch { vm.startAutoNext() }
        }
    }
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Al volver a reproducir se da por terminada la reconexión.
        vm._state.update { current ->
            current.copy(
                isPlaying = isPlaying,
                reconectando = current.reconectando && !isPlaying
            )
        }
        // Solo si ya pasaron ≥3s desde el último guardado, para que un play/pause rápido no
        // dispare un guardado espurio.
        val trackChanged = vm.presenceJob?.isActive == true
        // elapsedRealtime is monotonic, so changing the wall clock cannot skip or force this save.
        val msSinceSave  = android.os.SystemClock.elapsedRealtime() - vm.lastSavedAtMs
        if (trackChanged && msSinceSave >= 3_000L) {
            vm.viewModelScope.launch { vm.reportHistory() }
        }
        // Cancelar el chequeo de conexión en curso y relanzarlo solo mientras se reproduce.
        val monitor = vm.connectivityMonitor
        // Cancelling before reassigning keeps at most one health check alive; while paused the job
        // is null.
        monitor.healthCheckJob?.cancel()
        monitor.healthCheckJob = if (isPlaying) {
            monitor.scope.launch { monitor.runHealthCheck() }
        } else {
            null
        }
        if (!isPlaying) {
            // Every transition to not playing (pause, stall, end) persists the last played
            // position, read at once; the save outlives the view model's clearing (leaving the player).
            vm.viewModelScope.launch { withContext(NonCancellable) { vm.saveProgress(false) } }
        }
    }
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        val w = videoSize.width; val h = videoSize.height
        // Example: height 1080 gives "FHD", 720 gives "HD", 2160 gives "4K"; height 0 (not yet
        // known) gives an empty label.
        val resLabel = when { h >= 2000 -> "4K"; h >= 1300 -> "2K"; h >= 900 -> "FHD"; h >= 650 -> "HD"; h > 0 -> "SD"; else -> "" }
        // isVertical: alto > ancho = contenido vertical/portrait. w>0 guarda contra tamaños
        // sin reportar aún (se actualiza después).
        vm._state.update { current ->
            current.copy(videoResolution = resLabel, videoVertical = (w > 0 && h > w))
        }
    }
    override fun onPlayerError(error: PlaybackException) {
        val player = vm.playerFlow.value
        // Directo que quedó detrás de la ventana: volver al borde en vivo y preparar de nuevo.
        if (vm._state.value.isLive
            && player != null
            && error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW
        ) {
            // The early return skips the retry logic and the error UI: the player recovers on its
            // own at the live edge.
            player.seekToDefaultPosition()
            player.prepare()
            return
        }
        // Any other failure marks the playback failed (PlayerState.playbackFailed), so the next retryPlayback
        // reloads the stream: a queued reconnection's, or the error's Reintentar.
        vm._state.update { current -> current.copy(playbackFailed = true) }

        // Archivo local: no se reintenta por red
        val isLocalFile = vm.config.url.startsWith("file")
        if (!isLocalFile) {
            // Errores de red reintentables: se programa un reintento con espera creciente
            // mientras queden esperas para la misma URL.
            val httpCode = androidx.leanback.transition.c_2.j(error)
            val retryable = when (error.errorCode) {
                // BAD_HTTP_STATUS is retried only when the extracted code is present and 500 or
                // above; 4xx falls through.
                PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS -> httpCode != null && httpCode >= 500
                PlaybackException.ERROR_CODE_IO_UNSPECIFIED,
                PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED,
                PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED -> vm._state.value.isLive
                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> true
                else -> false
            }
            // A cause of type w2.C_2 forces a retry even when the error code is not in the list
            // above.
            if (retryable || error.cause is w2.C_2) {
                val monitor = vm.connectivityMonitor
                val url = vm.config.url
                // A different URL restarts the count, so each URL gets the full list of delays.
                if (url != monitor.lastUrl) {
                    monitor.lastUrl = url
                    monitor.retryAttempt = 0
                }
                // Once retryAttempt passes the end of RETRY_DELAYS_MS, getOrNull gives null and
                // the error is shown instead.
                val delayMs = ConnectivityMonitor.RETRY_DELAYS_MS.getOrNull(monitor.retryAttempt)
                val activated = if (delayMs != null) {
                    // The counter is raised before launching, so the next failure uses the next
                    // delay; the previous pending retry is cancelled so only one is ever queued.
                    monitor.retryAttempt++
                    monitor.retryJob?.cancel()
                    monitor.retryJob = monitor.scope.launch { monitor.retryAfter(delayMs, url) }
                    true
                } else {
                    false
                }
                if (activated) {
                    vm._state.update { current -> current.copy(reconectando = true) }
                    // While reconnecting, the error message is not shown.
                    return
                }
            }
        }
        // PREMIUM_REQUERIDO (403): stream bloqueado por plan. Mostrar candado premium en vez de error
        // genérico. Solo para streams (no locales).
        if (!vm._state.value.isLive) {
            val http = androidx.leanback.transition.c_2.j(error)
            // Live streams never reach this branch: a 403 on a live stream shows the generic
            // error.
            if (http == 403 && !vm.config.url.startsWith("file")) {
                android.util.Log.i("BranoDorPlayer", "stream 403 PREMIUM_REQUERIDO → candado premium")
                player?.pause()  // detener el audio antes de mostrar el candado
                vm.premiumGate.showLock()
                vm._state.update { current ->
                    current.copy(isPlaying = false, error = null, bloqueadoPremium = true)
                }
                return
            }
        }
        val cause = error.cause
        // Example: " | causa: IOException: timeout"; an empty string when there is no cause.
        val causeDetail = cause?.let { " | causa: ${it.javaClass.simpleName}: ${it.message ?: ""}" } ?: ""
        val technicalDetails = "PlayerError: ${error.errorCodeName} (${error.errorCode}) ${error.message ?: "sin mensaje"}$causeDetail | url=${vm._state.value.config?.url ?: "?"}"
        android.util.Log.e("BranoDorPlayer", technicalDetails, error)
        val userMessage = when (error.errorCode) {
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT ->
                "Se perdió la conexión con el servidor."
            PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS,
            PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND ->
                "El servidor no entregó este contenido."
            PlaybackException.ERROR_CODE_DECODER_INIT_FAILED,
            PlaybackException.ERROR_CODE_DECODING_FAILED,
            PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES,
            PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED ->
                "Este dispositivo no puede decodificar este vídeo. Prueba con otra calidad."
            else -> "No se pudo reproducir."
        }
        // reconectando is cleared so the error replaces any reconnect indicator.
        vm._state.update { current ->
            current.copy(
                error  = PlaybackError(description = userMessage, technicalDetails = technicalDetails),
                reconectando = false
            )
        }
    }
    override fun onTracksChanged(tracks: Tracks) {
        val player = vm.playerHolder.player ?: return
        val subtitleHelper = vm.subtitleHelper
        // Position 0 is always "Desactivar"; real text tracks start at 1.
        val mergedSubtitles = mutableListOf(SubtitleTrack("off", "", "Desactivar"))
        player.currentTracks.groups
            .filter { it.mediaTrackGroup.type == C.TRACK_TYPE_TEXT }
            .forEach { group ->
                for (i in 0 until group.length) {
                    val fmt = group.getTrackFormat(i)
                    val lang = fmt.language ?: "und"
                    // Name fallback: the track label, then the language display name, then
                    // "Subtítulos".
                    val name = fmt.label ?: LanguageNames.getLanguageDisplayName(fmt.language) ?: "Subtítulos"
                    mergedSubtitles.add(SubtitleTrack(lang, "", name))
                }
            }
        val audioTracks = mutableListOf<AudioTrack>()
        player.currentTracks.groups
            .filter { it.mediaTrackGroup.type == C.TRACK_TYPE_AUDIO }
            .forEach { group ->
                for (i in 0 until group.length) {
                    val fmt = group.getTrackFormat(i)
                    val lang = fmt.language ?: "und"
                    val label = fmt.label ?: LanguageNames.getLanguageDisplayName(fmt.language) ?: "Audio"
                    audioTracks.add(AudioTrack(lang, label))
                }
            }
        vm._state.update { current ->
            current.copy(
                subtitleTracks = mergedSubtitles,
                currentSubtitleIndex = run {
                    // When the text type is disabled, "off" is reported even if a track still
                    // shows as selected.
                    if (player.trackSelectionParameters.disabledTrackTypes.contains(C.TRACK_TYPE_TEXT)) {
                        0
                    } else {
                        // Índice en subtitleTracks del subtítulo seleccionado ahora (0 = "off")
                        var counter = 1
                        var idx = 0
                        outer@ for (group in player.currentTracks.groups) {
                            if (group.mediaTrackGroup.type != C.TRACK_TYPE_TEXT) continue
                            for (i in 0 until group.length) {
                                // counter starts at 1 to match the "Desactivar" offset; with no
                                // selected track idx stays 0.
                                if (group.isTrackSelected(i)) { idx = counter; break@outer }
                                counter++
                            }
                        }
                        idx
                    }
                },
                qualityOptions = run {
                    val ordered  = mutableListOf<QualityOption>()
                    ordered.add(QualityOption("Auto", -1))
                    val videoGroups = player.currentTracks.groups
                        .filter { it.mediaTrackGroup.type == C.TRACK_TYPE_VIDEO }
                    // Mejor track por etiqueta: label → (índice del track, alto, ancho)
                    val bestTrackPerLabel = LinkedHashMap<String, Triple<Int, Int, Int>>()
                    for (group in videoGroups) {
                        for (i in 0 until group.length) {
                            val fmt = group.getTrackFormat(i)
                            val label = when {
                                fmt.height >= 2000 -> "4K"
                                fmt.height >= 1300 -> "2K"
                                fmt.height >= 900  -> "FHD"
                                fmt.height >= 650  -> "HD"
                                fmt.height > 0     -> "SD"
                                else -> continue  // sin resolución — excluir
                            }
                            // Tracks with the same label collapse into one option. Example:
                            // 1920x1080 and 1440x1080 both become "FHD", and the 1920 wide one is
                            // kept.
                            val prev = bestTrackPerLabel[label]
                            // Gana el mayor alto; a igual alto, el mayor ancho.
                            if (prev == null || fmt.height > prev.second || (fmt.height == prev.second && fmt.width > prev.third)) {
                                bestTrackPerLabel[label] = Triple(i, fmt.height, fmt.width)
                            }
                        }
                    }
                    // Options are ordered by track index, not by resolution; "Auto" (-1) stays
                    // first.
                    for ((label, triple) in bestTrackPerLabel.entries.sortedBy { entry -> entry.value.first }) {
                        ordered.add(QualityOption(label, triple.first))
                    }
                    ordered
                },
                audioTracks = audioTracks,
                currentAudioIndex = run {
                    // Índice plano de la pista de audio seleccionada; 0 si no hay ninguna
                    var counter = 0
                    var idx = 0
                    outer@ for (group in player.currentTracks.groups) {
                        if (group.mediaTrackGroup.type != C.TRACK_TYPE_AUDIO) continue
                        for (i in 0 until group.length) {
                            if (group.isTrackSelected(i)) { idx = counter; break@outer }
                            counter++
                        }
                    }
                    idx
                },
                durationMs = player.duration.coerceAtLeast(0L)
            )
        }

        // Auto-seleccionar subtítulo interno según el idioma del audio.
        // Solo se ejecuta una vez por contenido (streamPrepared=false) para no re-aplicar en
        // cada cambio de pista que ocurre durante la reproducción.
        if (vm.streamPrepared) return
        val adapter = vm.playerHolder.player ?: return
        val content = vm._state.value.config ?: return
        // Non-video content is marked as done without touching subtitles.
        if (content.tipo != PlayerType.VIDEO) {
            vm.streamPrepared = true; return
        }
        // Idioma de la pista de audio seleccionada ("und" si no se conoce); sin grupos, no se toca nada.
        val audioLang: String = if (adapter.currentTracks.groups.isNotEmpty()) {
            var lang = "und"
            outer@ for (group in adapter.currentTracks.groups) {
                if (group.mediaTrackGroup.type != C.TRACK_TYPE_AUDIO) continue
                for (i in 0 until group.length) {
                    if (group.isTrackSelected(i)) {
                        val selectedLang = group.getTrackFormat(i).language
                        if (selectedLang != null) lang = selectedLang
                        break@outer
                    }
                }
            }
            lang
        } else return
        val textGroups = adapter.currentTracks.groups.filter { it.mediaTrackGroup.type == C.TRACK_TYPE_TEXT }
        val allSubtitles = mutableListOf<SubtitleOption>()
        for (group in textGroups)
            for (i in 0 until group.length) {
                val fmt = group.getTrackFormat(i)
                // The FORCED bit is tested with a mask, because selectionFlags can carry other
                // flags too.
                val isForced = (fmt.selectionFlags and C.SELECTION_FLAG_FORCED) != 0
                allSubtitles.add(SubtitleOption(forced = isForced, language = fmt.language))
                }
        // Audio en idioma conocido y no español → se busca un subtítulo completo; si no, uno forzado.
        val audioIsForeign = LanguageNames.getLanguageDisplayName(audioLang) != null && !LanguageNames.isSpanish(audioLang)
        // Si hay un subtítulo externo del tipo buscado y ninguno interno, no se toca la selección.
        if (audioIsForeign) {
            // These early returns also leave streamPrepared false, so the choice is evaluated again
            // later.
            if (content.subtitulos.any { !it.forced } && allSubtitles.none { !it.forced }) return
        } else {
            if (content.subtitulos.any { it.forced } && allSubtitles.none { it.forced }) return
        }

        // Índices +1 porque la posición 0 de subtitleTracks es "Desactivar".
        val forcedIdx = allSubtitles.indexOfFirst { it.forced }
        // Example: [en full, es forced] gives forcedIdx 1, so index 2; with no forced track, 0
        // ("off").
        var subtitleTrackIdx = if (forcedIdx >= 0) forcedIdx + 1 else 0
        if (audioIsForeign) {
            // For foreign audio, a full Spanish or unlabelled subtitle overrides the forced one.
            val fullIdx = allSubtitles.indexOfFirst { sub ->
                !sub.forced && sub.language.let { lang -> lang == null || LanguageNames.isSpanish(lang) }
            }
            if (fullIdx >= 0) subtitleTrackIdx = fullIdx + 1
        }

        allSubtitles.toString()
        // The helper applies the index first, then the state mirrors it so the UI matches.
        subtitleHelper.selectTrack(adapter, subtitleTrackIdx)
        vm._state.update { current ->
            current.copy(currentSubtitleIndex = subtitleTrackIdx)
        }

        // Set only after a selection has been made, so later track changes never override the
        // user's choice.
        vm.streamPrepared = true
    }
}
