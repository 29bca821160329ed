package com.branodor.features.player.ui.mobile

import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.ui.PlayerView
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
import app.player.ui2.RemoteControls
import app.player.ui2.SelectedIndicator
import app.player.ui2.toCategoryItems
import com.branodor.features.player.data.model.PlayerConfig
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The video player (movies, episodes, live channels): the PlayerView over PlayerViewModel's player,
 * which reads its PlayerConfig from the "player_config" extra, with a live channel's zapping controls,
 * a movie's or an episode's buttons and track menus, and the stream-limit prompt (close the account's
 * other sessions). The episode state (esSerie) is read once at the start.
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
            val view = remember {
                PlayerView(this).apply {
                    setFullscreenButtonClickListener {
                        PlayerBackAction(this@PlayerActivity, 5)()
                        // Landscape asked for by the user: back returns to portrait (PlayerBackAction 3).
                        userRotated = requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
                }
            }
            val state by viewModel.state.collectAsStateWithLifecycle()
            Box(Modifier.fillMaxSize()) {
                AndroidView({ view }, Modifier.fillMaxSize()) { it.player = player }
                LiveControls(viewModel, state)
                VodControls(viewModel, state)
            }
            DisposableEffect(view) { PlayerReleaseAction(view, 0) }
            if (state.streamLimitReached) {
                AlertDialog(
                    onDismissRequest = viewModel::dismissStreamLimit,
                    confirmButton = { TextButton(viewModel::closeOtherSessions) { Text("Cerrar otras sesiones") } },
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

    /** While playing, the player goes to PiP by itself when the user leaves (API 31+). */
    fun buildPipParams(playing: Boolean): PictureInPictureParams =
        PictureInPictureParams.Builder().apply { if (Build.VERSION.SDK_INT >= 31) setAutoEnterEnabled(playing) }.build()

    fun applyVerticalFullscreen() {
        val bars = WindowCompat.getInsetsController(window, window.decorView)
        if (verticalFullscreen.value) bars.hide(WindowInsetsCompat.Type.systemBars()) else bars.show(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * A live channel's zapping (ZapScreens): the up/down/panel/keypad buttons over the video, the
     * number keypad, and the channel list (PlayerViewModel.toggleChannelList) with its sections.
     */
    @Composable
    private fun BoxScope.LiveControls(viewModel: PlayerViewModel, state: PlayerState) {
        val canales = state.config?.canalesZap.orEmpty()
        var keypad by remember { mutableStateOf(false) }
        if (!state.isLive || canales.isEmpty()) return
        when {
            state.showChannelList -> CategoryScreen(
                canales, state.zapIndex, state.zapSeccion, state.canalFavorito, viewModel::selectChannel,
                viewModel::changeSection, viewModel::toggleFavorito, viewModel::hideChannelList, Modifier,
                listOf("envivo" to "Todos", "favoritos" to "Favoritos"), toCategoryItems(state.zapCategorias),
                state.videoResolution.orEmpty(),
            )
            keypad -> Keypad(
                viewModel::onDigit, { viewModel.commitChannelNumber(); keypad = false },
                { viewModel.clearChannelNumber(); keypad = false }, Modifier.align(Alignment.Center),
            )
            else -> RemoteControls(
                { viewModel.zapBy(1) }, { viewModel.zapBy(-1) }, viewModel::toggleChannelList, { keypad = true },
                Modifier.align(Alignment.CenterEnd).padding(12.dp),
            )
        }
    }

    /**
     * A movie's or an episode's own buttons over the video, with the first commit's icons (EpisodeAndTrackLambdas):
     * an episode's previous and next, 10 s back and forward, and the audio, subtitle and quality menus where the
     * stream offers a choice. A menu lists the tracks, the chosen one marked (SelectedIndicator), a row picking its
     * index (IndexClickCallback).
     */
    @Composable
    private fun BoxScope.VodControls(viewModel: PlayerViewModel, state: PlayerState) {
        if (state.isLive || state.config == null) return
        Row(Modifier.align(Alignment.TopCenter).padding(8.dp)) {
            if (state.esSerie) ControlButton(EpisodeAndTrackLambdas.previousEpisodeLambda, viewModel::playPreviousEpisode)
            ControlButton(EpisodeAndTrackLambdas.rewindLambda) { viewModel.seekBy(-10_000L) }
            ControlButton(EpisodeAndTrackLambdas.forwardLambda) { viewModel.seekBy(10_000L) }
            if (state.esSerie) ControlButton(EpisodeAndTrackLambdas.nextEpisodeLambda, viewModel::playNextEpisode)
            if (state.audioTracks.size > 1) ControlButton(EpisodeAndTrackLambdas.audioLambda, viewModel::showAudioMenu)
            // The subtitles' first entry is "Desactivar".
            if (state.subtitleTracks.size > 1) ControlButton(EpisodeAndTrackLambdas.subtitlesLambda, viewModel::showSubtitleMenu)
            if (state.qualityOptions.size > 1) ControlButton(EpisodeAndTrackLambdas.qualityLambda, viewModel::showQualityMenu)
        }
        when {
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
