/*
 * Drives one playback screen: it reads a PlayerConfig from the saved state, prepares the shared
 * player through PlayerHolder, and exposes what the UI draws as one PlayerState flow plus the
 * current Player. Remote videos have their config resolved before the player is prepared. Live TV
 * adds channel zapping, numbered input, sections and a full channel list fetched on demand.
 * Episodes add previous/next navigation built from the series' seasons, plus an auto-next
 * countdown. Both reloadWith and switchToEpisode detach the listener, prepare the new config,
 * reattach it and publish the new player. onCleared cancels the jobs, hands the offline report and
 * subtitle flush to other scopes, then releases the player.
 */
package app.player.ui

import android.content.Context
import android.os.SystemClock
import android.view.ViewConfiguration
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import com.branodor.core.network.api.ApiService
import com.branodor.core.network.api.dto.live_tv.ChannelDto
import com.branodor.core.network.api.dto.series.EpisodeDto
import com.branodor.core.network.api.dto.series.SeasonDto
import com.branodor.features.player.data.local.PreferenciasReproductor
import com.branodor.features.player.data.model.CanalZap
import com.branodor.features.player.data.model.PlayerConfig
import com.branodor.features.player.data.model.PlayerType
import com.branodor.features.player.data.model.QualityOption
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import downloads.DownloadsApi
import com.branodor.core.network.toAbsoluteUrl
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.events.StreamLimitEvents
import app.network.NetworkMonitor
import playback.PlayerHolder
import progress.PlaybackRepository
import app.heartbeat.FreeConfigRepository
import app.heartbeat.HeartbeatManager
import app.diagnostics.QueueSelector
import api.SeriesApiUrls
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class PlayerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val playerHolder: PlayerHolder,
    val subtitleHelper: QueueSelector,
    val progressRepository: PlaybackRepository,
    val resumeRepository: PlaybackRepository,
    val historyRepository: PlaybackRepository,
    val descargasApi: DownloadsApi,
    val apiService: ApiService,
    val streamLimitEvents: StreamLimitEvents,
    val presenceTracker: HeartbeatManager,
    val premiumGate: FreeConfigRepository,
    val preferencias: PreferenciasReproductor,
    connectivityObserver: NetworkMonitor,
    @ApplicationContext val appContext: Context,
) : ViewModel() {

    /**
     * Pending auto-hide of the controls; scheduleHideControls replaces it and hideControls cancels
     * it.
     */
    var hideControlsJob: Job? = null
    /**
     * Cached result of loadEpisodeNav for the current episode; switchToEpisode clears it so
     * navigation is rebuilt around the new episode.
     */
    var episodeNavigation: EpisodeNav? = null
    /**
     * Set before the series fetch, so loadEpisodeNav makes at most one request per episode even
     * when that request fails; switchToEpisode resets it.
     */
    var serieFetched = false
    /**
     * Set by dismissNextEpisode so refreshNextEpisode stops offering a next episode; cleared when
     * another episode loads.
     */
    var nextEpisodeBlocked: Boolean = false
    /**
     * Reentry guard for switchToEpisode; released in its finally block even when the switch throws
     * or is cancelled.
     */
    var episodeLoading: Boolean = false
    /**
     * Holds the auto-next countdown job rather than a playback retry; startAutoNext refuses to
     * start a second one while it is active.
     */
    var retryJob: Job? = null
    /**
     * Auto-next attempts so far; startAutoNext gives up and flags autoNextFailed once this reaches
     * 3. User actions such as retry, dismiss and manual next reset it to 0.
     */
    var retryCount: Int = 0
    /**
     * Key-repeat counter for seekBy: 0 means the next press is a fresh single seek, and higher
     * values pick a larger step.
     */
    var seekRepeat = 0
    /**
     * Either the timer that ends a single-press window or the timer that commits a scrub,
     * depending on which seekBy branch set it.
     */
    var seekJob: Job? = null
    /**
     * Pending seek flag; no member of this class reads or writes it.
     */
    var seekPending = false
    var zapJob: Job? = null
    var favoriteJob: Job? = null
    var channelNumberJob: Job? = null
    var sectionJob: Job? = null
    /**
     * Shared fetch of the full "envivo" channel list, reused by awaitAllChannels and cancelled in
     * onCleared.
     */
    var channelsDeferred: Deferred<List<CanalZap>>? = null
    /**
     * Auto-continue override; no member of this class reads or writes it.
     */
    var autoContinueOverride: Boolean? = null
    var lastStallMs: Long = 0L
    var streamPrepared: Boolean = false
    var presenceJob: Job? = null
    /**
     * Elapsed-realtime stamp of the last history report that returned normally.
     */
    var lastSavedAtMs: Long = 0L
    var progressJob: Job? = null
    var liveJob: Job? = null
    var lastInteractionMs: Long = 0L

    /**
     * Missing extra fails construction with IllegalArgumentException. Because config is a var, the
     * later reloads replace it, and the UI reads the current copy through the state flow.
     */
    var config: PlayerConfig = savedStateHandle.get<PlayerConfig>("player_config")
        ?: throw IllegalArgumentException("PlayerConfig is required via Intent extra")

    /**
     * Arguments are positional, so their order must match PlayerState's constructor exactly. The
     * initial favorite flag comes from the channel at zapIndex, or false when that index is out of
     * range.
     */
    internal val _state = MutableStateFlow(
        PlayerState(
            config, false, 0L, config.duracionMs, true, false, false, false, emptyList(), -1, emptyList(), 0,
            emptyList(), 0, config.tipo == PlayerType.LIVE, false, emptyMap(), false, null, false, "", false,
            emptyList(), -1, false, false, null, false, null, false, false, config.contentType == "EPISODE",
            false, false, false, null, config.zapIndex, false, "", false, config.zapSeccion, config.zapCategorias,
            config.canalesZap.getOrNull(config.zapIndex)?.esFavorito == true, false, false,
        )
    )
    val state: StateFlow<PlayerState> = _state.asStateFlow()

    /**
     * Property initializers and init blocks run in source order. This block can use config and
     * _state, but not playerListener or _playerFlow, which are declared further down.
     */
    init {
        // Categories are only loaded when the caller passed none.
        if (config.tipo == PlayerType.LIVE && config.zapCategorias.isEmpty()) {
            viewModelScope.launch { loadTvCategories(this@PlayerViewModel) }
        }
        // Only the "envivo" list is trusted as passed in. Any other section is refetched and
        // replaces the channels while keeping zapIndex; a failed or empty fetch keeps the channels
        // from the config.
        if (config.tipo == PlayerType.LIVE && config.zapSeccion != "envivo") {
            viewModelScope.launch {
                val seccion = config.zapSeccion
                fetchZapChannels(seccion)?.let { applyZapChannels(seccion, it, config.zapIndex) }
            }
        }
    }

    internal val _playerFlow = MutableStateFlow<Player?>(null)
    val playerFlow: StateFlow<Player?> = _playerFlow.asStateFlow()

    internal val connectivityMonitor = ConnectivityMonitor(
        viewModelScope,
        connectivityObserver.networkState,
        { retryPlayback() },
        { playerHolder.player?.pause() },
    )

    // Keep a named reference to clearly retain strong ref so it can be removed in onCleared
    internal val playerListener = PlayerEventListener(this)

    /**
     * Must come after playerListener and _playerFlow are initialised, because every branch here
     * attaches the listener and publishes the player.
     */
    init {
        lastInteractionMs = SystemClock.elapsedRealtime()
        // Reads the persisted auto-continue choice for this profile before any playback starts.
        viewModelScope.launch { refreshNextEpisode() }
        _state.update { it.copy(autoContinuar = preferencias.autoContinuar(config.perfilId)) }
        // A local file never goes through ResolvePlaybackConfig, even when its type is VIDEO.
        val isLocalFile = config.url.startsWith("file://")
        // A blank URL only shows the error state; no player is prepared and no presence or
        // progress jobs start.
        if (config.url.isBlank()) {
            _state.update { it.copy(showControls = false, urlError = true) }
        } else if (config.tipo == PlayerType.VIDEO && !isLocalFile) {
            // Remote video: config is resolved first, then published, prepared, seeked to the
            // resume point, and only then are presence and progress started, all in one coroutine.
            viewModelScope.launch {
                config = coroutineScope { ResolvePlaybackConfig(config, this@PlayerViewModel)(this) }
                _state.update { it.copy(config = config) }
                playerHolder.prepare(config)
                playerHolder.player?.addListener(playerListener)
                _playerFlow.value = playerHolder.player
                applyResumePosition(config)
                startPresence()
                startProgressUpdates()
            }
        } else {
            // Live and local playback prepare synchronously. Live hides the controls and never
            // seeks to a resume point.
            if (config.tipo == PlayerType.LIVE) {
                _state.update { it.copy(showControls = false) }
            }
            playerHolder.prepare(config)
            playerHolder.player?.addListener(playerListener)
            _playerFlow.value = playerHolder.player
            if (config.tipo != PlayerType.LIVE) {
                viewModelScope.launch { applyResumePosition(config) }
            }
            startPresence()
            startProgressUpdates()
        }
    }

    val startupJob: Job = viewModelScope.launch {
        // Every stream-limit event pauses playback and asks whether to close the other sessions,
        // for as long as the view model lives.
        streamLimitEvents.events.collect {
            playerHolder.player?.pause()
            _state.update { it.copy(streamLimitReached = true) }
        }
    }

    /**
     * Starts the full live channel fetch early so that a typed channel number missing from the
     * current section can be found without waiting. The active-job check keeps it to a single
     * fetch.
     */
    init {
        if (config.tipo == PlayerType.LIVE) {
            val job = liveJob
            if (job == null || !job.isActive) {
                liveJob = viewModelScope.launch { awaitAllChannels() }
            }
        }
        // Builds the previous/next navigation when the config carries an episode list.
        if (config.episodios.isNotEmpty()) {
            viewModelScope.launch { loadEpisodeNav() }
        }
    }

    companion object {
        /**
         * Anchored, with a greedy id group, so "series-a-b-t2-e5" yields id "a-b", season 2,
         * episode 5.
         */
        val SERIES_ID_REGEX = Regex("^series-(.+)-t(\\d+)-e(\\d+)$")

        /** Extracts the series id from a "series-<id>-t<season>-e<episode>" content id. */
        fun serieIdOf(config: PlayerConfig): String =
            SERIES_ID_REGEX.find(config.contentId)?.groupValues?.get(1) ?: config.contentId
    }

    /**
     * Keeps config and the state in step: both get the same channel list, index and section. The
     * favorite flag is recomputed for the channel at index, or false when index is out of range.
     */
    private fun applyZapChannels(seccion: String, canales: List<CanalZap>, index: Int) {
        config = config.copy(canalesZap = canales, zapIndex = index, zapSeccion = seccion)
        _state.update {
            it.copy(
                config = config,
                zapIndex = index,
                zapSeccion = seccion,
                canalFavorito = canales.getOrNull(index)?.esFavorito == true,
            )
        }
    }

    /**
     * A start of 0 (or anything not positive) leaves the player where prepare put it.
     */
    private suspend fun applyResumePosition(config: PlayerConfig) {
        val startMs = resolveStartPosition(config)
        if (startMs > 0L) {
            playerHolder.player?.seekTo(startMs)
        }
    }

    /**
     * "favoritos" loads favorites; "cat_12" passes "12" as the category argument; any other value
     * is passed as the section. CancellationException is rethrown so a cancelled sectionJob is not
     * mistaken for a failed request. Other errors and empty lists both return null, and callers
     * treat null as "keep the current channels".
     */
    private suspend fun fetchZapChannels(seccion: String): List<CanalZap>? {
        val canales = runCatching {
            val response = when {
                seccion == "favoritos" -> apiService.getTvFavoritos()
                seccion.startsWith("cat_") ->
                    apiService.getTvCanales(null, null, null, seccion.removePrefix("cat_"))
                else -> apiService.getTvCanales(null, seccion, null)
            }
            (response.canales ?: emptyList()).mapNotNull { toCanalZap(it) }
        }.onFailure { if (it is CancellationException) throw it }.getOrNull()
        return if (canales != null && canales.isNotEmpty()) canales else null
    }

    /**
     * Reuses the cached deferred when there is one. It is launched in viewModelScope, so the fetch
     * outlives a cancelled caller. An empty result drops the cache, so the next call tries again.
     */
    private suspend fun awaitAllChannels(): List<CanalZap> {
        val deferred = channelsDeferred
            ?: viewModelScope.async { fetchZapChannels("envivo") ?: emptyList() }
                .also { channelsDeferred = it }
        val canales = deferred.await()
        if (canales.isEmpty()) {
            channelsDeferred = null
        }
        return canales
    }

    /**
     * Only episodes get a next-episode offer. It is skipped when the user dismissed the offer or
     * one is already shown.
     */
    private suspend fun refreshNextEpisode() {
        if (config.contentType != "EPISODE" || nextEpisodeBlocked || _state.value.nextEpisode != null) {
            return
        }
        val next = loadEpisodeNav()?.next ?: return
        // Rechecked after the suspend, because dismissNextEpisode may run while loadEpisodeNav is
        // fetching.
        if (!nextEpisodeBlocked) {
            _state.update { it.copy(nextEpisode = next) }
        }
    }

    /**
     * Sends a one-off heartbeat with position and duration in whole seconds, e.g. 125,400 ms
     * becomes 125. Negative player values such as an unknown duration become 0. Content types
     * outside the table are sent lowercased, e.g. "PODCAST" becomes "podcast".
     */
    internal suspend fun reportHistory() {
        val player = playerHolder.player ?: return
        val contentType = config.contentType
        val tipo = when (contentType) {
            "EPISODE" -> "serie"
            "SONG" -> "musica"
            "MOVIE" -> "pelicula"
            "RADIO" -> "radio"
            "LIVE_TV" -> "tv"
            else -> contentType.lowercase(Locale.ROOT)
        }
        historyRepository.api.sendHeartbeat(
            config.perfilId,
            config.perfilNombre,
            tipo,
            config.contentId,
            config.titulo,
            player.currentPosition.coerceAtLeast(0L) / 1000L,
            player.duration.coerceAtLeast(0L) / 1000L,
            player.isPlaying,
        )
        // Only reached when sendHeartbeat returns normally; a throwing call leaves the previous
        // stamp.
        lastSavedAtMs = SystemClock.elapsedRealtime()
    }

    /**
     * Returns null when the season or episode number is missing, or when the free-tier gate
     * refuses that season. Either way, the navigation offers no target in that direction.
     */
    private fun toEpisodeTarget(dto: EpisodeDto?): NextEpisodeInfo? {
        val temporada = dto?.temporadaNumero ?: return null
        val episodio = dto.episodioNumero ?: return null
        if (!premiumGate.getState().canWatch(serieIdOf(config), temporada, null)) {
            return null
        }
        return NextEpisodeInfo(temporada, episodio, dto.titulo)
    }

    fun hideControls() {
        hideControlsJob?.cancel()
        hideControlsJob = null
        _state.update { it.copy(showControls = false) }
    }

    fun hideQualityMenu() {
        _state.update { it.copy(showQualitySelector = false) }
    }

    fun hideSubtitleMenu() {
        _state.update { it.copy(showSubtitleSelector = false) }
    }

    /**
     * A countdown already running is left alone. With no next episode there is nothing to count
     * down to. From the fourth attempt on, the countdown is replaced by the autoNextFailed flag.
     */
    fun startAutoNext() {
        val job = retryJob
        if (job != null && job.isActive) return
        if (_state.value.nextEpisode == null) return
        if (retryCount < 3) {
            // The next episode's countdown (5 to 1), then the switch to it.
            retryJob = viewModelScope.launch { CountdownRetry(this@PlayerViewModel)() }
            return
        }
        _state.update { it.copy(segundosParaSiguiente = null, autoNextFailed = true) }
    }

    /**
     * Out-of-range indexes are ignored. A blocked channel only shows the premium notice and clears
     * typed digits.
     */
    fun zapTo(index: Int) {
        val canal = config.canalesZap.getOrNull(index) ?: return
        if (!canal.bloqueado) {
            _state.update {
                it.copy(
                    zapIndex = index,
                    showChannelInfo = true,
                    channelNumberInput = "",
                    canalFavorito = canal.esFavorito,
                )
            }
            // Each accepted zap cancels the previous history report and channel switch, so rapid
            // zapping only finishes the last channel chosen.
            favoriteJob?.cancel()
            favoriteJob = viewModelScope.launch { reportHistory() }
            zapJob?.cancel()
            zapJob = viewModelScope.launch { SwitchZapChannel(this@PlayerViewModel, index)() }
            return
        }
        _state.update { it.copy(channelNumberInput = "", avisoPremiumCanal = true) }
    }

    /**
     * Live streams have no progress to save. Positions are sent in milliseconds, and negative
     * values (an unknown duration) are clamped to 0.
     */
    suspend fun saveProgress(completed: Boolean) {
        if (config.tipo == PlayerType.LIVE) return
        val player = playerHolder.player ?: return
        progressRepository.api.saveItem(
            config.contentId,
            config.contentType,
            player.currentPosition.coerceAtLeast(0L),
            player.duration.coerceAtLeast(0L),
            config.perfilId,
            completed,
        )
    }

    /**
     * Cancels any countdown and resets the attempt counter before switching, so a manual jump
     * starts auto-next afresh. Does nothing when there is no next target, for example when it is
     * gated or at the series end.
     */
    fun playNextEpisode() {
        cancelAutoNext()
        retryCount = 0
        viewModelScope.launch {
            loadEpisodeNav()?.next?.let { switchToEpisode(it, false) }
        }
    }

    fun playPreviousEpisode() {
        cancelAutoNext()
        retryCount = 0
        viewModelScope.launch {
            loadEpisodeNav()?.previous?.let { switchToEpisode(it, false) }
        }
    }

    /**
     * Zapping needs a live stream and at least one channel in the current list.
     */
    fun isZapEnabled(): Boolean = _state.value.isLive && config.canalesZap.isNotEmpty()

    /**
     * Keeps only the last four digits: "1234" followed by 5 becomes "2345". Every digit restarts
     * the DelayedRetryAction timer.
     */
    fun onDigit(digit: Int) {
        if (!isZapEnabled() || digit < 0 || digit > 9) return
        val input = (_state.value.channelNumberInput + digit).takeLast(4)
        _state.update { it.copy(showChannelInfo = false, channelNumberInput = input) }
        channelNumberJob?.cancel()
        channelNumberJob = viewModelScope.launch { DelayedRetryAction(this@PlayerViewModel)() }
    }

    /**
     * Detaching before prepare keeps the old player's events out of playerListener. Publishing
     * null first lets the UI drop the old player before the new one appears. transform runs after
     * resetPlaybackState, so callers can set fields that the reset would otherwise clear.
     */
    fun reloadWith(newConfig: PlayerConfig, transform: (PlayerState) -> PlayerState) {
        playerHolder.player?.removeListener(playerListener)
        _playerFlow.value = null
        streamPrepared = false
        config = newConfig
        playerHolder.prepare(newConfig)
        playerHolder.player?.addListener(playerListener)
        _playerFlow.value = playerHolder.player
        _state.update { transform(resetPlaybackState(it).copy(config = newConfig)) }
    }

    /**
     * An unknown or negative position restarts from 0. Used by retryPlayback after a playback
     * failure.
     */
    fun reloadAtCurrentPosition(transform: (PlayerState) -> PlayerState) {
        val current = _state.value.config ?: return
        val positionMs = playerHolder.player?.currentPosition?.takeIf { it >= 0L } ?: 0L
        reloadWith(current.copy(posicionInicialMs = positionMs), transform)
    }

    /**
     * Live controls hide after 2 s and on-demand controls after 7 s. Each call restarts the timer.
     */
    fun scheduleHideControls() {
        hideControlsJob?.cancel()
        val delayMs = if (_state.value.isLive) 2000L else 7000L
        hideControlsJob = viewModelScope.launch {
            delay(delayMs)
            _state.update { it.copy(showControls = false) }
        }
    }

    /**
     * An explicit start position wins and skips the lookup, including an explicit 0. A saved
     * position of 60 s or less restarts from 0: 45,000 gives 0 and 90,000 gives 90,000.
     */
    suspend fun resolveStartPosition(config: PlayerConfig): Long {
        config.posicionInicialMs?.let { return it }
        val saved = resumeRepository.api.getRetryAfter(config.contentId, config.perfilId)
        return if (saved <= 60000L) 0L else saved
    }

    /**
     * Live streams, or media with an unknown (non-positive) duration, cannot be sought.
     */
    fun seekBy(deltaMs: Long) {
        val player = playerHolder.player ?: return
        if (_state.value.isLive) return
        val duration = player.duration
        if (duration <= 0L) return
        // First press: seek at once by deltaMs, and open a key-repeat window. Another press inside
        // the window falls through to scrubbing.
        if (_state.value.scrubTargetMs == null && seekRepeat == 0) {
            seekRepeat = 1
            seekTo(player.currentPosition + deltaMs)
            seekJob?.cancel()
            seekJob = viewModelScope.launch {
                delay(ViewConfiguration.getKeyRepeatTimeout().toLong())
                seekRepeat = 0
            }
            return
        }
        // Repeated presses grow the step, capped to a fraction of the duration.
        seekRepeat++
        var step = when {
            seekRepeat < 5 -> 10000L
            seekRepeat < 10 -> 30000L
            seekRepeat < 16 -> 60000L
            else -> 120000L
        }
        val maxStep = maxOf(10000L, duration / 40)
        if (step > maxStep) {
            step = maxStep
        }
        // Scrubbing moves a preview target from the previous target, not from the playhead, and
        // clamps it to 0..duration. Each press restarts the commit timer, so the seek happens once
        // presses stop.
        val base = _state.value.scrubTargetMs ?: player.currentPosition
        val target = (base + if (deltaMs < 0L) -step else step).coerceIn(0L, duration)
        _state.update { it.copy(scrubTargetMs = target) }
        seekJob?.cancel()
        seekJob = viewModelScope.launch {
            delay(ViewConfiguration.getKeyRepeatTimeout().toLong())
            commitSeek()
        }
    }

    /**
     * Negative targets become 0. The state position is set immediately so the UI does not wait for
     * the player to report it.
     */
    fun seekTo(positionMs: Long) {
        val target = if (positionMs < 0L) 0L else positionMs
        playerHolder.player?.seekTo(target)
        _state.update { it.copy(currentPositionMs = target) }
    }

    fun selectChannel(index: Int) {
        if (index >= 0 && index < config.canalesZap.size) {
            zapTo(index)
        }
    }

    /**
     * index counts tracks across all audio groups as one flat list. For groups of 2 and 3 tracks,
     * index 3 selects track 1 of the second group. An index past the last track applies no
     * override.
     */
    fun selectAudioTrack(index: Int) {
        val changed = index != _state.value.currentAudioIndex
        val player = playerHolder.player
        if (player != null) {
            val audioGroups = player.currentTracks.groups.filter { it.type == C.TRACK_TYPE_AUDIO }
            if (audioGroups.isNotEmpty()) {
                var remaining = index
                search@ for (group in audioGroups) {
                    for (trackIndex in 0 until group.length) {
                        if (remaining == 0) {
                            player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                                .clearOverridesOfType(C.TRACK_TYPE_AUDIO)
                                .addOverride(TrackSelectionOverride(group.mediaTrackGroup, trackIndex))
                                .build()
                            break@search
                        }
                        remaining--
                    }
                }
            }
        }
        _state.update { it.copy(currentAudioIndex = index, showAudioSelector = false) }
        // Only an actual change of audio track marks the stream as not prepared.
        if (changed) {
            streamPrepared = false
        }
    }

    /**
     * A negative trackIndex just clears video overrides, returning the choice to the track
     * selector. Otherwise the override targets the first video group only.
     */
    fun selectQuality(option: QualityOption) {
        val player = playerHolder.player
        if (player != null) {
            val builder = player.trackSelectionParameters.buildUpon()
                .clearOverridesOfType(C.TRACK_TYPE_VIDEO)
            if (option.trackIndex >= 0) {
                val videoGroups = player.currentTracks.groups.filter { it.type == C.TRACK_TYPE_VIDEO }
                if (videoGroups.isNotEmpty()) {
                    builder.addOverride(TrackSelectionOverride(videoGroups[0].mediaTrackGroup, option.trackIndex))
                }
            }
            player.trackSelectionParameters = builder.build()
        }
        // An option not in the current list is recorded as index 0.
        val index = _state.value.qualityOptions.indexOf(option)
        _state.update {
            it.copy(currentQualityIndex = if (index < 0) 0 else index, showQualitySelector = false)
        }
    }

    /**
     * Switches servers at the current position and carries the server's etag into the new config.
     * Invalid indexes do nothing.
     */
    fun selectServer(index: Int) {
        val current = _state.value.config ?: return
        val server = _state.value.serverResolutions.getOrNull(index) ?: return
        val positionMs = playerHolder.player?.currentPosition?.takeIf { it >= 0L } ?: 0L
        reloadWith(
            current.copy(url = server.streamUrl, posicionInicialMs = positionMs, streamEtag = server.etag)
        ) { it.copy(currentServerResolutionIndex = index) }
    }

    fun selectSubtitle(index: Int) {
        playerHolder.player?.let { subtitleHelper.selectTrack(it, index) }
        _state.update { it.copy(currentSubtitleIndex = index, showSubtitleSelector = false) }
    }

    fun showAudioMenu() {
        _state.update { it.copy(showAudioSelector = true) }
    }

    fun showControls() {
        _state.update { it.copy(showControls = true) }
        scheduleHideControls()
    }

    fun showQualityMenu() {
        _state.update { it.copy(showQualitySelector = true) }
    }

    fun showSubtitleMenu() {
        _state.update { it.copy(showSubtitleSelector = true) }
    }

    /**
     * Channels without an id are dropped. A missing or blank stream URL marks a channel as
     * blocked, and blocked channels are kept only when the config asks to show them. The logo
     * falls back from logo to banner to poster.
     */
    fun toCanalZap(dto: ChannelDto): CanalZap? {
        val id = dto.id ?: return null
        val bloqueado = dto.streamUrl.isNullOrBlank()
        if (bloqueado && !config.zapMostrarBloqueados) {
            return null
        }
        val logoUrl = dto.logoUrl ?: dto.banner ?: dto.poster
        return CanalZap(
            id,
            dto.numero,
            dto.nombre ?: "",
            logoUrl.toAbsoluteUrl(),
            bloqueado,
            dto.esFavorito ?: false,
            dto.gratis ?: false,
        )
    }

    /**
     * Marks the tracker active and sends one history report. A call while the previous report is
     * still running does nothing.
     */
    fun startPresence() {
        val job = presenceJob
        if (job != null && job.isActive) return
        presenceTracker.active = true
        presenceJob = viewModelScope.launch { reportHistory() }
    }

    /**
     * Launches a single progress save; a call while one is still running does nothing.
     */
    fun startProgressUpdates() {
        val job = progressJob
        if (job != null && job.isActive) return
        progressJob = viewModelScope.launch { saveProgress(false) }
    }

    fun toggleChannelList() {
        if (isZapEnabled()) {
            _state.update { it.copy(showChannelList = !it.showChannelList) }
        }
    }

    fun toggleControls() {
        if (_state.value.showControls) {
            hideControls()
            return
        }
        showControls()
    }

    fun togglePlayPause() {
        val player = playerHolder.player ?: return
        if (player.isPlaying) {
            player.pause()
            return
        }
        player.play()
    }

    /**
     * Indexes wrap with a double modulo so negative steps work: size 5, index 0, step -1 gives 4.
     * With no channel selected (index below 0), a forward step goes to the first channel and a
     * backward step to the last.
     */
    fun zapBy(step: Int) {
        if (!isZapEnabled()) return
        val canales = config.canalesZap
        val size = canales.size
        var current = _state.value.zapIndex
        // With blocked channels present, the walk visits at most size positions and zaps to the
        // first open one. For example, size 4, index 1, step 1 with channel 2 blocked lands on 3.
        // When every channel is blocked, nothing happens.
        if (canales.any { it.bloqueado }) {
            if (config.canalesZap.all { it.bloqueado }) return
            if (current < 0) {
                current = if (step > 0) -1 else 0
            }
            // Skip blocked channels, wrapping around the list at most once.
            repeat(size) {
                current = ((current + step) % size + size) % size
                if (!config.canalesZap[current].bloqueado) {
                    zapTo(current)
                    return
                }
            }
            return
        }
        val target = if (current < 0) {
            if (step <= 0) size - 1 else 0
        } else {
            ((current + step) % size + size) % size
        }
        zapTo(target)
    }

    /**
     * Clears both neighbour flags first. For episodes, the next-episode offer is then refreshed in
     * the background.
     */
    fun refreshEpisodeState() {
        val isEpisode = config.contentType == "EPISODE"
        _state.update {
            it.copy(esSerie = isEpisode, hayEpisodioAnterior = false, haySiguienteEpisodio = false)
        }
        if (!isEpisode) return
        viewModelScope.launch { refreshNextEpisode() }
    }

    /**
     * Persists the choice for this profile. Enabling it after the episode has ended, with a next
     * episode known, starts the countdown immediately.
     */
    fun setAutoContinue(enabled: Boolean) {
        preferencias.setAutoContinuar(config.perfilId, enabled)
        retryCount = 0
        if (!enabled) {
            cancelAutoNext()
        }
        _state.update { it.copy(autoContinuar = enabled) }
        if (enabled && _state.value.isEnded && _state.value.nextEpisode != null) {
            startAutoNext()
        }
    }

    /**
     * Local files never navigate. The result is cached, and a failed or unmatched lookup is not
     * retried for this episode because serieFetched stays set. Seasons are ordered by number, but
     * episodes keep the API's order.
     */
    suspend fun loadEpisodeNav(): EpisodeNav? {
        if (config.url.startsWith("file://")) return null
        episodeNavigation?.let { return it }
        if (serieFetched) return null
        serieFetched = true
        val temporada = config.serieTemporada ?: return null
        val episodio = config.serieEpisodio ?: return null
        val serie = runCatching { apiService.getSerie(serieIdOf(config)).serie }.getOrNull() ?: return null
        val temporadas = (serie.temporadas ?: emptyList()).sortedWith(compareBy<SeasonDto> { it.numero })
        val seasonIndex = temporadas.indexOfFirst { it.numero == temporada }
        if (seasonIndex < 0) return null
        val episodios = temporadas[seasonIndex].episodios ?: emptyList()
        val episodeIndex = episodios.indexOfFirst { it.episodioNumero == episodio }
        if (episodeIndex < 0) return null
        // At a season's end, next is the following season's first episode. For example, after the
        // last episode of season 1, next is season 2's first episode.
        val next = if (episodeIndex < episodios.lastIndex) {
            episodios[episodeIndex + 1]
        } else {
            temporadas.getOrNull(seasonIndex + 1)?.episodios?.firstOrNull()
        }
        // At a season's start, previous is the preceding season's last episode.
        val previous = if (episodeIndex > 0) {
            episodios[episodeIndex - 1]
        } else {
            temporadas.getOrNull(seasonIndex - 1)?.episodios?.lastOrNull()
        }
        return EpisodeNav(toEpisodeTarget(previous), toEpisodeTarget(next)).also { episodeNavigation = it }
    }

    /**
     * resume = false sets an explicit 0 start, so resolveStartPosition skips the saved position.
     * resume = true leaves it null, and the saved position is looked up.
     */
    suspend fun switchToEpisode(target: NextEpisodeInfo, resume: Boolean) {
        if (episodeLoading) return
        episodeLoading = true
        try {
            cancelSeek()
            playerHolder.player?.pause()
            _playerFlow.value = null
            _state.update { it.copy(nextEpisode = null) }
            val serieId = serieIdOf(config)
            val current = config
            val url = SeriesApiUrls.buildStreamUrl(target.temporada, target.episodio, serieId)
            // Built in the same shape SERIES_ID_REGEX parses, so serieIdOf keeps working on the
            // new config.
            val contentId = "series-" + serieId + "-t" + target.temporada + "-e" + target.episodio
            val titulo = target.titulo ?: "Episodio " + target.episodio
            val episodeConfig = current.copy(
                url = url,
                titulo = titulo,
                contentId = contentId,
                posicionInicialMs = if (resume) null else 0L,
                duracionMs = 0L,
                subtitulos = emptyList(),
                serieTemporada = target.temporada,
                serieEpisodio = target.episodio,
            )
            val resolved = coroutineScope { ResolvePlaybackConfig(episodeConfig, this@PlayerViewModel)(this) }
            val startMs = resolveStartPosition(resolved)
            val newConfig = resolved.copy(posicionInicialMs = startMs)
            // From here the new episode replaces the old one. The navigation cache and the dismiss
            // flag are cleared so neighbours are recomputed for the new episode.
            playerHolder.player?.removeListener(playerListener)
            config = newConfig
            episodeNavigation = null
            serieFetched = false
            nextEpisodeBlocked = false
            streamPrepared = false
            cancelAutoNext()
            _state.update {
                resetPlaybackState(it).copy(
                    config = newConfig,
                    currentPositionMs = 0L,
                    durationMs = 0L,
                    showControls = newConfig.tipo != PlayerType.LIVE,
                    hayEpisodioAnterior = false,
                    haySiguienteEpisodio = false,
                )
            }
            playerHolder.prepare(newConfig)
            playerHolder.player?.addListener(playerListener)
            _playerFlow.value = playerHolder.player
            // Rebuilds the episode flags and fetches the new next episode only after the new
            // player is published.
            refreshEpisodeState()
        } finally {
            episodeLoading = false
        }
    }

    /**
     * The new section is shown immediately. If its channel fetch fails or returns nothing, the
     * previous section is restored and the channel list is left unchanged. On success, selection
     * moves to the first channel.
     */
    fun changeSection(seccion: String) {
        if (!_state.value.isLive || seccion == _state.value.zapSeccion) return
        val previous = _state.value.zapSeccion
        _state.update { it.copy(zapSeccion = seccion) }
        sectionJob?.cancel()
        sectionJob = viewModelScope.launch {
            val canales = fetchZapChannels(seccion)
            if (canales != null) {
                applyZapChannels(seccion, canales, 0)
            } else {
                _state.update { it.copy(zapSeccion = previous) }
            }
        }
    }

    fun clearChannelNumber() {
        channelNumberJob?.cancel()
        channelNumberJob = null
        _state.update { it.copy(channelNumberInput = "") }
    }

    fun cancelSeek() {
        seekJob?.cancel()
        seekJob = null
        seekRepeat = 0
        _state.update { it.copy(scrubTargetMs = null) }
    }

    /**
     * viewModelScope is already cancelled when the view model is cleared, so the offline report
     * and the subtitle flush are launched on their owners' own scopes.
     */
    override fun onCleared() {
        super.onCleared()
        connectivityMonitor.stop()
        presenceJob?.cancel()
        presenceJob = null
        presenceTracker.active = false
        val heartbeat = presenceTracker.heartbeatJob
        if (heartbeat != null && heartbeat.isActive) {
            presenceTracker.scope.launch { presenceTracker.sendOffline() }
        }
        progressJob?.cancel()
        progressJob = null
        liveJob?.cancel()
        startupJob.cancel()
        hideControlsJob?.cancel()
        zapJob?.cancel()
        favoriteJob?.cancel()
        channelNumberJob?.cancel()
        sectionJob?.cancel()
        seekJob?.cancel()
        channelsDeferred?.cancel()
        playerHolder.player?.removeListener(playerListener)
        _playerFlow.value = null
        playerHolder.detach()
        val cache = playerHolder.subtitleCache
        // pendingEvents is checked and the flush job replaced under the same lock, so only one
        // flush is queued for the pending events.
        synchronized(cache.pendingEvents) {
            if (cache.pendingEvents.isNotEmpty()) {
                cache.flushJob?.cancel()
                cache.flushJob = cache.scope.launch { cache.flushEvents() }
            }
        }
        // Released after detach and after the listener is removed, so the listener gets no events
        // from a player being torn down.
        playerHolder.player?.release()
        playerHolder.player = null
    }

    fun cancelAutoNext() {
        retryJob?.cancel()
        retryJob = null
        if (_state.value.segundosParaSiguiente != null) {
            _state.update { it.copy(segundosParaSiguiente = null) }
        }
    }

    fun dismissBlockedMessage() {
        _state.update { it.copy(avisoPremiumCanal = false) }
    }

    fun dismissZapMessage() {
        _state.update { it.copy(showChannelInfo = false) }
    }

    /**
     * Typed digits are cleared before parsing. Empty or non-numeric input does nothing, and "007"
     * matches channel 7. A number missing from the current section is looked up in the full live
     * list; when found, that list becomes the zap list, with "envivo" as the section.
     */
    fun commitChannelNumber() {
        channelNumberJob?.cancel()
        channelNumberJob = null
        val input = _state.value.channelNumberInput
        _state.update { it.copy(channelNumberInput = "") }
        val number = input?.toIntOrNull() ?: return
        val index = config.canalesZap.indexOfFirst { it.numero == number }
        if (index >= 0) {
            zapTo(index)
            return
        }
        if (!_state.value.isLive) return
        sectionJob?.cancel()
        sectionJob = viewModelScope.launch {
            val canales = awaitAllChannels()
            val found = canales.indexOfFirst { it.numero == number }
            if (found >= 0) {
                applyZapChannels("envivo", canales, found)
                zapTo(found)
            }
        }
    }

    /**
     * A commit with no preview target only resets the repeat counter.
     */
    fun commitSeek() {
        seekJob?.cancel()
        seekJob = null
        seekRepeat = 0
        val preview = _state.value.scrubTargetMs ?: return
        _state.update { it.copy(scrubTargetMs = null) }
        seekTo(preview)
    }

    /**
     * After a playback failure, the stream is reloaded at its current position. Otherwise this
     * restarts the auto-next countdown, which does nothing without a next episode.
     */
    fun retryPlayback() {
        lastInteractionMs = SystemClock.elapsedRealtime()
        retryCount = 0
        val needsReload = _state.value.playbackFailed
        _state.update { it.copy(autoNextFailed = false, playbackFailed = false, error = null) }
        if (needsReload) {
            reloadAtCurrentPosition { it }
            return
        }
        startAutoNext()
    }

    fun dismissError() {
        lastInteractionMs = SystemClock.elapsedRealtime()
        retryCount = 0
        _state.update { it.copy(autoNextFailed = false, playbackFailed = false, error = null) }
    }

    /**
     * Besides hiding the offer, this stops refreshNextEpisode from bringing it back until another
     * episode loads.
     */
    fun dismissNextEpisode() {
        nextEpisodeBlocked = true
        cancelAutoNext()
        retryCount = 0
        _state.update { it.copy(nextEpisode = null) }
    }

    fun dismissWarning() {
        _state.update { it.copy(showWarning = false) }
    }

    fun hideAudioMenu() {
        _state.update { it.copy(showAudioSelector = false) }
    }

    fun closeOtherSessions() {
        viewModelScope.launch { CloseOtherSessionsJob(this@PlayerViewModel)() }
    }

    fun dismissStreamLimit() {
        _state.update { it.copy(streamLimitReached = false) }
    }

    /** The heart shows the new flag at once; ToggleChannelFavoriteAction puts it back if the call fails. */
    fun toggleFavorito() {
        val index = _state.value.zapIndex
        val canal = config.canalesZap.getOrNull(index) ?: return
        // Flips the flag shown on screen rather than the channel's stored esFavorito.
        val favorite = !_state.value.canalFavorito
        _state.update { it.copy(canalFavorito = favorite) }
        viewModelScope.launch { ToggleChannelFavoriteAction(this@PlayerViewModel, index, canal, favorite)(this) }
    }

    fun hideChannelList() {
        _state.update { it.copy(showChannelList = false) }
    }
}
