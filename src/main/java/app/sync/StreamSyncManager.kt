package app.sync

import app.db.entity.PlaybackProgressEntity
import app.events.StreamLimitEvents
import app.network.error.ApiException
import app.player.state.ErrorState
import app.progress2.LocalProgressStore
import app.progress2.ProgressRepository
import app.ui.util.AppUiUtils
import com.branodor.core.network.api.dto.session.HeartbeatRequestDto
import kotlin.coroutines.cancellation.CancellationException

/**
 * Manager encargado de la sincronización del progreso de visualización.
 * Coordina el envío de latidos (Heartbeats) y el guardado en el historial remoto.
 */
class StreamSyncManager(
    private val remoteSource: ProgressRepository,
    private val localStore: LocalProgressStore,
    /** Bus compartido para señalar LIMITE_STREAMS_EXCEDIDO. */
    private val streamLimitEvents: StreamLimitEvents,
) {

    /**
     * Recupera dónde se quedó el usuario antes (Última Sesión).
     * Interno: Extrae los datos usando el último progreso guardado o la posición en el historial remoto.
     */
    suspend fun getRetryAfter(contentId: String, profileId: String): Long {
        // Ultra fast local resume!
        val local = localStore.dao.getProgress(contentId, profileId)
        // Local progress wins only when it is decisive: nearly complete restarts at 0 without
        // asking the server.
        if (local != null) {
            if (AppUiUtils.isNearlyComplete(local)) return 0L
            // Positions of 60 s or less fall through to the remote lookup.
            if (local.positionMs > 60_000L) return local.positionMs
        }

        // Sin progreso local suficiente, consultar remoto
        return try {
            // For example, "series-abc-t2-e5" gives series "abc", season 2, episode 5; any other
            // id is treated as a movie.
            val episodeMatch = EPISODE_ID_REGEX.find(contentId)
            if (episodeMatch != null) {
                val series = episodeMatch.groupValues[1]
                // A digit run too long for Int throws here and is caught below as 0.
                val season = episodeMatch.groupValues[2].toInt()
                val episode = episodeMatch.groupValues[3].toInt()
                remoteSource.getEpisodeResumeMs(series, season, episode)
            } else {
                remoteSource.getMovieResumeMs(contentId)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any remote failure resumes from the start.
            0L
        }
    }

    /**
     * Guarda el progreso de visualización localmente y lo sincroniza con el servidor.
     */
    suspend fun saveItem(
        contentId: String,
        type: String,
        positionMs: Long,
        durationMs: Long,
        profileId: String,
        completed: Boolean
    ) {
        // 1. Guardado Local (Ultra Rápido)
        localStore.dao.upsert(
            PlaybackProgressEntity(
                "$contentId|$profileId",
                contentId,
                profileId,
                positionMs,
                durationMs,
                System.currentTimeMillis()
            )
        )

        // 2. Sincronización Remota
        try {
            // Truncates toward zero, so 90_500 ms is sent as 90 s.
            val positionSeconds = (positionMs / 1000L).toInt()
            // Matching is case-insensitive; other types are stored only locally.
            when (type.uppercase()) {
                "MOVIE", "PELICULA" -> remoteSource.saveMovieProgress(contentId, positionSeconds, completed)
                "EPISODE" -> {
                    val episodeMatch = EPISODE_ID_REGEX.find(contentId)
                    // Episode ids that do not match the pattern skip the remote save.
                    if (episodeMatch != null) {
                        val series = episodeMatch.groupValues[1]
                        // Returns from saveItem itself; the local row is already written.
                        val season = episodeMatch.groupValues[2].toIntOrNull() ?: return
                        val episode = episodeMatch.groupValues[3].toIntOrNull() ?: return
                        remoteSource.saveEpisodeProgress(series, season, episode, positionSeconds, completed)
                    }
                }
            }
        } catch (e: Exception) {
            // Los fallos de la sincronización remota se ignoran
        }
    }

    /**
     * Envía el latido (Heartbeat) para confirmar que seguimos viendo en este dispositivo.
     *
     * Si el servidor responde con el código LIMITE_STREAMS_EXCEDIDO, se emite a
     * [streamLimitEvents].
     */
    suspend fun sendHeartbeat(
        perfilId: String,
        perfilNombre: String,
        tipo: String,
        contenidoId: String,
        titulo: String,
        positionSeconds: Long,
        durationSeconds: Long,
        isPlaying: Boolean
    ) {
        try {
            val err = remoteSource.sendHeartbeat(
                HeartbeatRequestDto(
                    perfilId = perfilId,
                    perfilNombre = perfilNombre,
                    tipo = tipo,
                    contenidoId = contenidoId,
                    contenidoTitulo = titulo,
                    progresoSegundos = positionSeconds,
                    duracionSegundos = durationSeconds,
                    reproduciendo = isPlaying
                )
            )
            // Only an ErrorState carrying this server code raises the event; every other result is
            // ignored.
            if (err is ErrorState) {
                val exc = err.error
                if (exc is ApiException && exc.serverCode == "LIMITE_STREAMS_EXCEDIDO") {
                    streamLimitEvents.events.tryEmit(Unit)
                }
            }
        } catch (e: Exception) {
            // Los fallos del heartbeat se ignoran
        }
    }

    private companion object {
        val EPISODE_ID_REGEX = Regex("^series-(.+)-t(\\d+)-e(\\d+)$")
    }
}
