package app.player.ui

import com.branodor.features.offline.data.model.DownloadModel
import com.branodor.features.player.data.model.AudioTrack
import com.branodor.features.player.data.model.CategoriaZap
import com.branodor.features.player.data.model.PlayerConfig
import com.branodor.features.player.data.model.QualityOption
import com.branodor.features.player.data.model.SubtitleTrack

/**
 * Immutable player snapshot, changed by copy. Index defaults can point outside their lists:
 * currentSubtitleIndex and currentServerResolutionIndex start at -1, while currentQualityIndex and
 * currentAudioIndex start at 0 with empty lists. Indexing requires checking the matching list
 * first. Nullable fields such as error, scrubTargetMs and segundosParaSiguiente stay null until
 * set.
 */
data class PlayerState(
    val config: PlayerConfig? = null,
    val isPlaying: Boolean = false,
    val currentPositionMs: Long = 0L,
    val durationMs: Long = 0L,
    val showControls: Boolean = true,
    val showSubtitleSelector: Boolean = false,
    val showQualitySelector: Boolean = false,
    val showAudioSelector: Boolean = false,
    val subtitleTracks: List<SubtitleTrack> = emptyList(),
    val currentSubtitleIndex: Int = -1,
    val qualityOptions: List<QualityOption> = emptyList(),
    val currentQualityIndex: Int = 0,
    val audioTracks: List<AudioTrack> = emptyList(),
    val currentAudioIndex: Int = 0,
    val isLive: Boolean = false,
    val sinCanal: Boolean = false,
    val descargas: Map<String, DownloadModel> = emptyMap(),
    val isPiP: Boolean = false,
    val error: PlaybackError? = null,
    val reconectando: Boolean = false,
    val videoResolution: String? = null,
    val videoVertical: Boolean = false,
    val serverResolutions: List<StreamOption> = emptyList(),
    val currentServerResolutionIndex: Int = -1,
    val streamLimitReached: Boolean = false,
    val bloqueadoPremium: Boolean = false,
    val nextEpisode: NextEpisodeInfo? = null,
    val autoContinuar: Boolean = true,
    val segundosParaSiguiente: Int? = null,
    val preguntarSigueAhi: Boolean = false,
    val sigueAhiEnVivo: Boolean = false,
    val esSerie: Boolean = false,
    val haySiguienteEpisodio: Boolean = false,
    val hayEpisodioAnterior: Boolean = false,
    val isEnded: Boolean = false,
    val scrubTargetMs: Long? = null,
    val zapIndex: Int = 0,
    val showChannelInfo: Boolean = false,
    val channelNumberInput: String? = null,
    val showChannelList: Boolean = false,
    val zapSeccion: String = "",
    val zapCategorias: List<CategoriaZap> = emptyList(),
    val canalFavorito: Boolean = false,
    val avisoPremiumCanal: Boolean = false,
    val avisoPremiumEpisodio: Boolean = false,
    // Set by PlayerViewModel, which names them: a blank stream URL, auto-next given up after its
    // attempts, and the warning dismissWarning hides.
    val urlError: Boolean = false,
    val autoNextFailed: Boolean = false,
    val showWarning: Boolean = false,
    // Set by PlayerEventListener for every failure the player reports, a reconnection's too (which leaves error
    // null): retryPlayback, queued by the reconnection or from the error's Reintentar, then reloads the stream at its
    // position. retryPlayback and dismissError clear it.
    val playbackFailed: Boolean = false,
)
