package com.branodor.features.player.ui.mobile

import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AspectRatio
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.ui.PlayerView
import app.compose3.ClearMessageEffect
import app.compose3.IdleTimeoutEffect
import app.compose3.ReleaseEffect
import app.compose3.ReleasePlayerEffect
import app.compose3.ReleasePlayerRetryEffect
import app.compose3.ResetFlagCoroutine
import app.compose3.SessionStopCoroutine
import app.compose3.alternarEncaje
import app.player.ui.ObserveErrorFlowJob
import app.player.ui.ObserveStateJob
import app.player.ui.PlayerBackAction
import app.player.ui.PlayerReleaseAction
import app.player.ui.PlayerState
import app.player.ui.PlayerViewModel
import app.player.ui.SessionDialogContent
import app.player.ui2.CategoryScreen
import app.player.ui2.EpisodeAndTrackLambdas
import app.player.ui2.IndexClickCallback
import app.player.ui2.Keypad
import app.player.ui2.PlayerStatusCard
import app.player.ui2.RemoteControls
import app.player.ui2.SelectedIndicator
import app.player.ui2.SpacedLabel
import app.player.ui2.toCategoryItems
import app.premium.premiumDialog
import app.time.formatTime
import com.branodor.features.player.data.model.PlayerConfig
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The video player (movies, episodes, live channels): the PlayerView over PlayerViewModel's player,
 * which reads its PlayerConfig from the "player_config" extra, with a live channel's zapping controls,
 * a movie's or an episode's buttons and track menus, and the stream-limit prompt (close the account's
 * other sessions). The episode state (esSerie) is read once at the start. Over the video it shows what the
 * view model decides: the playback error, the reconnection, the premium lock, an episode's next one with its
 * countdown, the "¿Sigues ahí?" stop of auto-next; its controls show and hide with the PlayerView's controller
 * (a tap on the video). Three minutes after the end the player closes (IdleTimeoutEffect); D-pad focus follows
 * the controls, the channel list and the next episode (the compose3 Release* effects).
 */
@AndroidEntryPoint(ComponentActivity::class)
class PlayerActivity : Hilt_PlayerActivity() {

    val viewModel: PlayerViewModel by viewModels()

    /** A vertical video shown full screen (system bars hidden). */
    @JvmField val verticalFullscreen = mutableStateOf(false)
    @JvmField var userRotated = false
    @JvmField var pipSupported = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this) { PlayerBackAction(this@PlayerActivity, 3)() }
        setContent {
            val player by viewModel.playerFlow.collectAsStateWithLifecycle()
            val uiState = viewModel.state.collectAsStateWithLifecycle()
            val state by uiState
            val view = remember {
                PlayerView(this).apply {
                    setFullscreenButtonClickListener {
                        PlayerBackAction(this@PlayerActivity, 5)()
                        // Landscape asked for by the user: back returns to portrait (PlayerBackAction 3).
                        userRotated = requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
                    // The controls show and hide as the view model says (showControls), the PlayerView's controller
                    // with them: it doesn't show by itself, and a tap on the video (or a D-pad key) toggles them.
                    controllerAutoShow = false
                    setControllerVisibilityListener(PlayerView.ControllerVisibilityListener {
                        if ((it == View.VISIBLE) != uiState.value.showControls) viewModel.toggleControls()
                    })
                }
            }
            val videoFocus = remember { FocusRequester() }
            val controlsFocus = remember { FocusRequester() }
            val listFocus = remember { FocusRequester() }
            // AspectRatioToggle's fit, its label (shown until ClearMessageEffect clears it) and its count of changes.
            val fitToScreen = remember { mutableStateOf(false) }
            val aspectLabel = remember { mutableStateOf<String?>(null) }
            val resizeCount = remember { mutableStateOf(0) }
            Box(Modifier.fillMaxSize()) {
                AndroidView({ view }, Modifier.fillMaxSize().focusRequester(videoFocus)) {
                    it.player = player
                    if (state.showControls) it.showController() else it.hideController()
                }
                LiveControls(viewModel, uiState, controlsFocus, listFocus)
                VodControls(viewModel, state, controlsFocus)
                if (state.showControls) {
                    @Suppress("UNCHECKED_CAST")
                    IconButton({ alternarEncaje(view, fitToScreen, aspectLabel as MutableState<String>, resizeCount) }, Modifier.align(Alignment.TopStart)) {
                        Icon(Icons.Filled.AspectRatio, "Encaje", tint = Color.White)
                    }
                }
                Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                    if (state.reconectando) Notice("Reconectando\u2026")
                    if (state.urlError) Notice("No se pudo reproducir.")
                    state.scrubTargetMs?.let { Notice(formatTime(it)) }
                    aspectLabel.value?.let { Notice(it) }
                }
                NextEpisode(viewModel, state)
                // The stream refused as premium-only (403) closes the player; a locked channel zapped to stays.
                if (state.bloqueadoPremium) premiumDialog(null, { PlayerBackAction(this@PlayerActivity, 1)() }, Modifier.align(Alignment.Center), extraMessage = "")
                if (state.avisoPremiumCanal) premiumDialog(null, viewModel::dismissBlockedMessage, Modifier.align(Alignment.Center), extraMessage = "")
            }
            DisposableEffect(view) { PlayerReleaseAction(view, 0) }
            LaunchedEffect(resizeCount.value) { ClearMessageEffect(aspectLabel) }
            LaunchedEffect(state.isEnded) { IdleTimeoutEffect(uiState) { PlayerBackAction(this@PlayerActivity, 2)() } }
            LaunchedEffect(state.showControls) { ReleasePlayerEffect(controlsFocus, videoFocus, uiState) }
            LaunchedEffect(state.showChannelList) { ReleasePlayerRetryEffect(listFocus, videoFocus, uiState) }
            state.error?.let { error ->
                AlertDialog(
                    onDismissRequest = viewModel::dismissError,
                    confirmButton = { TextButton(viewModel::retryPlayback) { Text("Reintentar") } },
                    dismissButton = { TextButton(viewModel::dismissError) { Text("Cerrar") } },
                    text = { Text(error.description) },
                )
            }
            // Auto-next stopped after its episodes in a row (startAutoNext): continuing starts it again.
            if (state.autoNextFailed) {
                AlertDialog(
                    onDismissRequest = viewModel::dismissError,
                    confirmButton = { TextButton(viewModel::retryPlayback) { Text("Continuar") } },
                    dismissButton = { TextButton(viewModel::dismissError) { Text("Ahora no") } },
                    title = { SessionDialogContent.STILL_WATCHING(currentComposer, 0) },
                    text = { Text("Llevas varios cap\u00edtulos seguidos. Se detuvo la reproducci\u00f3n autom\u00e1tica.") },
                )
            }
            if (state.streamLimitReached) {
                AlertDialog(
                    onDismissRequest = viewModel::dismissStreamLimit,
                    confirmButton = {
                        // D-pad focus starts on closing the other sessions.
                        val confirmFocus = remember { FocusRequester() }
                        @Suppress("UNCHECKED_CAST")
                        LaunchedEffect(Unit, block = SessionStopCoroutine(confirmFocus, null) as suspend CoroutineScope.() -> Unit)
                        TextButton(viewModel::closeOtherSessions, Modifier.focusRequester(confirmFocus)) { Text("Cerrar otras sesiones") }
                    },
                    dismissButton = { TextButton(viewModel::dismissStreamLimit) { Text("Ahora no") } },
                    title = { SessionDialogContent.INSTANCE(currentComposer, 0) },
                    text = { SessionDialogContent.SESSION_LIMIT(currentComposer, 0) },
                )
            }
        }
        viewModel.refreshEpisodeState()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // PiP params exist from API 26.
                if (Build.VERSION.SDK_INT >= 26) launch { ObserveStateJob(this@PlayerActivity)() }
                ObserveErrorFlowJob(this@PlayerActivity)()
            }
        }
    }

    /**
     * Leaving the player (back, home, a call) ends playback as PlayerEventListener expects: the player pauses, outside
     * picture-in-picture, while the listener is still on (PlayerViewModel.onCleared takes it off before releasing the
     * player), and its transition to not playing saves the position (saveProgress).
     */
    override fun onStop() {
        super.onStop()
        if (!isInPictureInPictureMode) viewModel.playerHolder.player?.pause()
    }

    /** While playing, the player goes to PiP by itself when the user leaves (API 31+). */
    fun buildPipParams(playing: Boolean): PictureInPictureParams =
        PictureInPictureParams.Builder().apply { if (Build.VERSION.SDK_INT >= 31) setAutoEnterEnabled(playing) }.build()

    fun applyVerticalFullscreen() {
        val bars = WindowCompat.getInsetsController(window, window.decorView)
        if (verticalFullscreen.value) bars.hide(WindowInsetsCompat.Type.systemBars()) else bars.show(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * A live channel's zapping (ZapScreens): the up/down/panel/keypad buttons over the video (with the
     * controls), the number keypad with the number typed (SpacedLabel), the channel zapped to
     * (PlayerStatusCard, a tap hides it), and the channel list (PlayerViewModel.toggleChannelList) with
     * its sections; the keypad is closed once the list is (ResetFlagCoroutine).
     */
    @Composable
    private fun BoxScope.LiveControls(viewModel: PlayerViewModel, uiState: State<PlayerState>, controlsFocus: FocusRequester, listFocus: FocusRequester) {
        val state = uiState.value
        val canales = state.config?.canalesZap.orEmpty()
        val keypadState = remember { mutableStateOf(false) }
        var keypad by keypadState
        if (!state.isLive || canales.isEmpty()) return
        when {
            state.showChannelList -> CategoryScreen(
                canales, state.zapIndex, state.zapSeccion, state.canalFavorito, viewModel::selectChannel,
                viewModel::changeSection, viewModel::toggleFavorito, viewModel::hideChannelList, Modifier.focusRequester(listFocus),
                listOf("envivo" to "Todos", "favoritos" to "Favoritos"), toCategoryItems(state.zapCategorias),
                state.videoResolution.orEmpty(),
            )
            keypad -> Keypad(
                viewModel::onDigit, { viewModel.commitChannelNumber(); keypad = false },
                { viewModel.clearChannelNumber(); keypad = false }, Modifier.align(Alignment.Center),
            )
            state.showControls -> RemoteControls(
                { viewModel.zapBy(1) }, { viewModel.zapBy(-1) }, viewModel::toggleChannelList, { keypad = true },
                Modifier.align(Alignment.CenterEnd).padding(12.dp).focusRequester(controlsFocus),
            )
        }
        state.channelNumberInput?.takeIf { it.isNotEmpty() }?.let { SpacedLabel(it, Modifier.align(Alignment.TopCenter).padding(24.dp)) }
        if (state.showChannelInfo) canales.getOrNull(state.zapIndex)?.let { canal ->
            Box(Modifier.align(Alignment.BottomStart).padding(12.dp).width(320.dp).background(Color(0xCC0A0A0F), RoundedCornerShape(12.dp))) {
                PlayerStatusCard(canal.numero, canal.nombre, canal.logoUrl, true, viewModel::dismissZapMessage, null, !canal.gratis, 44.dp, 28.dp)
            }
        }
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(state.showChannelList, block = ResetFlagCoroutine(uiState, keypadState, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * A movie's or an episode's own buttons over the video, with the first commit's icons (EpisodeAndTrackLambdas):
     * an episode's previous and next, 10 s back and forward, and the audio, subtitle and quality menus where the
     * stream offers a choice. A menu lists the tracks, the chosen one marked (SelectedIndicator), a row picking its
     * index (IndexClickCallback).
     */
    @Composable
    private fun BoxScope.VodControls(viewModel: PlayerViewModel, state: PlayerState, controlsFocus: FocusRequester) {
        var serverMenu by remember { mutableStateOf(false) }
        if (state.isLive || state.config == null) return
        if (state.showControls) Row(Modifier.align(Alignment.TopCenter).padding(8.dp).focusRequester(controlsFocus)) {
            if (state.esSerie) ControlButton(EpisodeAndTrackLambdas.previousEpisodeLambda, viewModel::playPreviousEpisode)
            ControlButton(EpisodeAndTrackLambdas.rewindLambda) { viewModel.seekBy(-10_000L) }
            ControlButton(EpisodeAndTrackLambdas.forwardLambda) { viewModel.seekBy(10_000L) }
            if (state.esSerie) ControlButton(EpisodeAndTrackLambdas.nextEpisodeLambda, viewModel::playNextEpisode)
            if (state.audioTracks.size > 1) ControlButton(EpisodeAndTrackLambdas.audioLambda, viewModel::showAudioMenu)
            // The subtitles' first entry is "Desactivar".
            if (state.subtitleTracks.size > 1) ControlButton(EpisodeAndTrackLambdas.subtitlesLambda, viewModel::showSubtitleMenu)
            if (state.qualityOptions.size > 1) ControlButton(EpisodeAndTrackLambdas.qualityLambda, viewModel::showQualityMenu)
            // The stream's resolutions (the server's choice): the one playing, a tap lists them.
            state.serverResolutions.getOrNull(state.currentServerResolutionIndex)?.takeIf { state.serverResolutions.size > 1 }?.let {
                TextButton({ serverMenu = true }) { Text(it.label, color = Color.White) }
            }
        }
        when {
            serverMenu -> TrackMenu(
                state.serverResolutions.map { it.label }, state.currentServerResolutionIndex, 2,
                { serverMenu = false; viewModel.selectServer(it) }, { serverMenu = false },
            )
            state.showAudioSelector -> TrackMenu(
                state.audioTracks.map { it.etiqueta }, state.currentAudioIndex, 0, viewModel::selectAudioTrack, viewModel::hideAudioMenu,
            )
            state.showSubtitleSelector -> TrackMenu(
                state.subtitleTracks.map { it.etiqueta }, state.currentSubtitleIndex, 2, viewModel::selectSubtitle, viewModel::hideSubtitleMenu,
            )
            state.showQualitySelector -> TrackMenu(
                state.qualityOptions.map { it.etiqueta }, state.currentQualityIndex, 2,
                { viewModel.selectQuality(state.qualityOptions[it]) }, viewModel::hideQualityMenu,
            )
        }
    }

    /**
     * An episode's next one (VipScreenLambda's 14 and 15, which stay out): play it now, its countdown (CountdownRetry,
     * once the episode has ended) in the button, the auto-continue switch, and ✕ to dismiss it; focus goes to it.
     */
    @Composable
    private fun BoxScope.NextEpisode(viewModel: PlayerViewModel, state: PlayerState) {
        if (state.nextEpisode == null) return
        val focus = remember { FocusRequester() }
        Column(
            Modifier.align(Alignment.CenterEnd).padding(12.dp).background(Color(0xCC0A0A0F), RoundedCornerShape(12.dp)),
            horizontalAlignment = Alignment.End,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(viewModel::playNextEpisode, Modifier.focusRequester(focus)) {
                    val seconds = state.segundosParaSiguiente
                    Text(if (seconds == null) "\u25b6 Siguiente episodio" else "\u25b6 Siguiente episodio ($seconds)", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                }
                TextButton(viewModel::dismissNextEpisode) { Text("\u2715", color = Color.White) }
            }
            TextButton({ viewModel.setAutoContinue(!state.autoContinuar) }) {
                Text(
                    if (state.autoContinuar) "\u2713 Continuar autom\u00e1ticamente" else "Continuar autom\u00e1ticamente",
                    color = if (state.autoContinuar) Color(0xFFE50914) else Color.White, fontSize = 13.sp,
                )
            }
        }
        LaunchedEffect(Unit) { ReleaseEffect(focus) }
    }

    /** A line over the video: the reconnection, a stream that can't play, the seek target, the fit chosen. */
    @Composable
    private fun Notice(text: String) {
        Text(text, Modifier.padding(4.dp).background(Color(0xCC0A0A0F), RoundedCornerShape(8.dp)).padding(12.dp), color = Color.White)
    }

    @Composable
    private fun ControlButton(icon: ComposableLambda, onClick: () -> Unit) {
        IconButton(onClick) { icon.invoke(currentComposer, 0) }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun TrackMenu(labels: List<String>, selected: Int, kind: Int, onSelect: (Int) -> Unit, onDismiss: () -> Unit) {
        AlertDialog(onDismiss, confirmButton = {}, text = {
            Column {
                labels.forEachIndexed { index, label ->
                    Row(
                        Modifier.fillMaxWidth().clickable(onClick = IndexClickCallback(index, kind, onSelect) as () -> Unit).padding(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(label, Modifier.weight(1f))
                        SelectedIndicator(index, selected, if (kind == 0) 0 else 1).invoke(currentComposer, 0)
                    }
                }
            }
        })
    }

    companion object {
        fun newIntent(context: Context, config: PlayerConfig): Intent =
            Intent(context, PlayerActivity::class.java).putExtra("player_config", config)
    }
}
