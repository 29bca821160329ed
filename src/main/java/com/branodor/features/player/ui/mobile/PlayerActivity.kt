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
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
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
import app.player.ui2.Keypad
import app.player.ui2.RemoteControls
import app.player.ui2.toCategoryItems
import com.branodor.features.player.data.model.PlayerConfig
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The video player (movies, episodes, live channels): the PlayerView over PlayerViewModel's player,
 * which reads its PlayerConfig from the "player_config" extra, with a live channel's zapping controls
 * and the stream-limit prompt (close the account's other sessions).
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

    companion object {
        fun newIntent(context: Context, config: PlayerConfig): Intent =
            Intent(context, PlayerActivity::class.java).putExtra("player_config", config)
    }
}
