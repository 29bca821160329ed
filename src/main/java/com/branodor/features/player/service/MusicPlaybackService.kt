/*
 * Hosts one player and one media session for music, radio and playlist playback, and drives them
 * from intents. onCreate builds the player with its load control and listener first, then the
 * session with a custom stop button and its bitmap loader chain, then the notification provider.
 * onStartCommand promotes the service to the foreground once and then maps each action string and
 * its extras onto player calls. Several actions publish the current URI, index and shuffle state
 * through companion StateFlows that other code reads without binding. STOP and onDestroy reset
 * those flows to the same defaults, but only onDestroy releases the session and the player.
 */
package com.branodor.features.player.service

import D2.I_2
import D2.l
import D2.n_2
import D2.p_2

import G.y_2

import androidx.media3.session.SessionCommand as D1_2
import G3.c_2
import G3.i0_2
import G3.p0_2
import G3.x0_2

import androidx.media3.exoplayer.source.DefaultMediaSourceFactory as o_2

import R2.f_2

import app.player2.i_2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.WindowManager

import com.branodor.R

import dagger.hilt.android.AndroidEntryPoint

import java.util.Collections

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import mediaservice.PlayerStateListener
import mediaservice.TrackHolder

import app.diagnostics.LazyValueHolder
import app.diagnostics.PlayerFactory

import receivers.LaunchRefreshJob

import session.SessionCallback

import t2.A_2
import t2.C_2
import t2.D_2
import t2.E_2
import t2.F_2
import t2.G_2
import t2.H_2
import t2.L_2
import t2.N_2
import t2.O_2
import t2.d_2

import w2.J_2

/**
 * Servicio en primer plano que aloja el player para
 * reproducción de música, radio y playlists en la aplicación.
 *
 * Ciclo de vida del servicio:
 * - onCreate(): Crea canal de notificación, inicializa el player
 *               y la MediaSession, y NO inicia foreground aún.
 * - onStartCommand(): Inicia foreground (salvo WARMUP) y atiende
 *                    las acciones propias del servicio.
 * - onDestroy():  Libera la sesión, el player y reinicia el estado.
 */
@AndroidEntryPoint(TrackHolder::class)
class MusicPlaybackService : Hilt_MusicPlaybackService() {

    /**
     * Assigned only at the end of player construction in onCreate; onDestroy checks isInitialized
     * before releasing it, while onStartCommand uses it unchecked and relies on onCreate having
     * finished.
     */
    lateinit var player: I_2
    /**
     * Null until the end of onCreate and again after onDestroy; the foreground notification
     * attaches the session only when it is non-null.
     */
    var mediaSession: p0_2? = null

    /**
     * Filled by Hilt during super.onCreate(), which is why onCreate calls super first, before it
     * reads mediaSourceFactory from this field.
     */
    @Inject lateinit var audioSourceFactory: PlayerFactory

    /**
     * Lets unregisterStopReceiver skip unregisterReceiver when nothing is registered, since
     * Android throws IllegalArgumentException for a receiver that is not registered.
     */
    var receiverRegistered = false
    /**
     * Set right after startForeground and cleared by STOP and onDestroy, so later commands reuse
     * the posted notification instead of calling startForeground again.
     */
    var foregroundStarted = false
    /**
     * onDestroy removes stopRunnable from this main-looper handler so no pending callback runs
     * after the service is gone.
     */
    val handler = Handler(Looper.getMainLooper())
    val stopRunnable = PositionUpdater(this)
    val stopReceiver = LaunchRefreshJob(5, this)

    /** Desregistra el stopReceiver si está registrado. */
    fun unregisterStopReceiver() {
        if (receiverRegistered) {
            unregisterReceiver(stopReceiver)
            receiverRegistered = false
        }
    }

    companion object {
        /**
         * Volatile so the reference written in onCreate and cleared in onDestroy on the main
         * thread is visible to readers on other threads.
         */
        @Volatile
        var instance: MusicPlaybackService? = null

        /** Último MediaUri del ítem actualmente reproduciéndose. */
        val _currentMediaUri = MutableStateFlow<String?>(null)
        /**
         * STOP and onDestroy both put every one of these flows back to its initial value: null,
         * false, -1, false, 0 and 0.
         */
        val currentMediaUri = _currentMediaUri.asStateFlow()

        val _playerActive = MutableStateFlow(false)
        val playerActive = _playerActive.asStateFlow()

        /** Índice actual del ítem en la playlist (-1 si no hay playlist). */
        val _currentIndex = MutableStateFlow(-1)
        val currentIndex = _currentIndex.asStateFlow()

        /** Si el shuffle está activado. */
        val _shuffleEnabled = MutableStateFlow(false)
        val shuffleEnabled = _shuffleEnabled.asStateFlow()

        /** Posición actual de reproducción en milisegundos. */
        val _playbackPositionMs = MutableStateFlow(0L)
        val playbackPositionMs = _playbackPositionMs.asStateFlow()

        /** Duración total del ítem actual en milisegundos. */
        val _durationMs = MutableStateFlow(0L)
        val durationMs = _durationMs.asStateFlow()
    }

    override fun onCreate() {
        super.onCreate()
        // Published before the player and session exist, so readers of instance may see a service
        // that is still being built.
        instance = this

        // ── Canal de notificación ─────────────────────────────────
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // "media_control" must stay the same ID used by the foreground notification builder and by
        // notificationProviderBuilder.e, or those notifications target a missing channel.
        if (notificationManager.getNotificationChannel("media_control") == null) {
            val channel = NotificationChannel(
                "media_control",
                "Reproducción de BranoDor",
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                // Low importance with no sound, no vibration and no badge keeps frequent playback
                // notification updates silent.
                description = "Controles de reproducción de música y radio"
                setShowBadge(false)
                setSound(null, null)
                enableVibration(false)
            }
            notificationManager.createNotificationChannel(channel)
        }

        // ── ExoPlayer con AudioAttributes de media ────────────────
        val playerBuilder = p_2(this, n_2(this, 0), n_2(this, 1))
        i_2.z(!playerBuilder.D)
        playerBuilder.m = 2
        playerBuilder.n = true
        val audioAttributes = d_2(2, 0, 1, 1, 0, false, true)
        i_2.z(!playerBuilder.D)
        playerBuilder.k = audioAttributes
        playerBuilder.l = true
        // Wraps the injected factory, so the player loads media through whatever
        // audioSourceFactory provides.
        val mediaSourceFactory = o_2(audioSourceFactory.mediaSourceFactory)
        i_2.z(!playerBuilder.D)
        playerBuilder.d = l(2, mediaSourceFactory)

        // ── Control de carga: buffers de 30 s a 90 s ──────────────
        val targetBufferSizes = HashMap<String, Int>()
        // Each call pairs a buffer value with the value it is compared against, plus both names:
        // 3000 and 2000 against 0, minBufferMs 30000 against 3000 and 2000, and maxBufferMs 90000
        // against 30000. Changing a buffer figure means changing these calls and the constructor
        // arguments below together.
        targetBufferSizes.put(E2.p_2.c.a, 144179200)
        D2.g_2.a(3000, 0, "bufferForPlaybackMs", "0")
        D2.g_2.a(2000, 0, "bufferForPlaybackAfterRebufferMs", "0")
        D2.g_2.a(30000, 3000, "minBufferMs", "bufferForPlaybackMs")
        D2.g_2.a(30000, 2000, "minBufferMs", "bufferForPlaybackAfterRebufferMs")
        D2.g_2.a(90000, 30000, "maxBufferMs", "minBufferMs")
        // The duration arguments repeat the checked values in pairs (30000, 90000, 3000, 2000), so
        // they must match the calls above.
        val loadControl = D2.g_2(
            f_2(), 30000, 30000, 90000, 90000, 3000, 3000, 2000, 2000, false, false, targetBufferSizes
        )
        i_2.z(!playerBuilder.D)
        playerBuilder.f = l(0, loadControl)
        i_2.z(!playerBuilder.D)
        // Every write to playerBuilder is preceded by i_2.z(!playerBuilder.D), and D becomes true
        // only here, after the last write and just before I_2 is built. New player settings
        // therefore belong above this line.
        playerBuilder.D = true
        player = I_2(playerBuilder)

        // Listener del estado del player.
        player.B.a(PlayerStateListener(this))

        // ── Botón stop custom para la notificación ────────────────
        val stopCommand = D1_2("custom_stop", Bundle.EMPTY)
        val stopButtonBuilder = c_2(57415)
        stopButtonBuilder.f = "Stop"
        stopButtonBuilder.d = R.drawable.ic_stop_24px
        // This requires c to still be -1 before b receives the session command; as the message
        // says, the button may not also carry a player command.
        i_2.n(
            "playerCommands is already set. Only one of sessionCommand and playerCommand should be set.",
            stopButtonBuilder.c == -1
        )
        stopButtonBuilder.b = stopCommand
        stopButtonBuilder.j = null
        val stopButton = stopButtonBuilder.a()

        // ── MediaSession ──────────────────────────────────────────
        val sessionBuilder = i0_2(this, player)
        sessionBuilder.d = SessionCallback(stopCommand, this)
        sessionBuilder.i = com.google.common.collect.ImmutableList.copyOf(listOf(stopButton))
        i_2.z(!sessionBuilder.m)
        sessionBuilder.m = true
        // Below API 27 the size is raised to at least 320dp in pixels; for example, at density 3.0
        // that is 960, giving max(base, 960).
        var bitmapSize = x0_2.E.get() as Int
        val sdkInt = Build.VERSION.SDK_INT
        val context = sessionBuilder.a
        if (sdkInt < 27) {
            bitmapSize = maxOf(
                bitmapSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320f, context.resources.displayMetrics).toInt()
            )
        }
        // A default loader is created only when none was set. Its q is bitmapSize * 2 - 1, so 960
        // gives 1919.
        if (sessionBuilder.g == null) {
            val loaderBuilder = y_2(context)
            loaderBuilder.q = bitmapSize * 2 - 1
            sessionBuilder.g = z2.i_2(loaderBuilder)
        }
        // g is then wrapped in layers, each taking the previous one: y_2 with bitmapSize, u4.t_2
        // with display sizes on API 29 only, and u4.c_2 on every level. The session must be built
        // after the last layer.
        val scaledLoader = y_2(bitmapSize, 2, sessionBuilder.g)
        sessionBuilder.g = scaledLoader
        if (sdkInt == 29) {
            // Tamaños de pantalla cacheados, en ambas orientaciones
            val displaySizeRef = i0_2.n
            var displaySizes = displaySizeRef.get() as v5.a_2?
            if (displaySizes == null) {
                val defaultDisplay = context.getSystemService(WindowManager::class.java).defaultDisplay
                val size = Point()
                defaultDisplay.getSize(size)
                val realSize = Point()
                defaultDisplay.getRealSize(realSize)
                // Swaps the axes for the other orientation while keeping the gap between real and
                // usable size. Real 1080x2400 with usable 1080x2274 gives (2400 - 0, 1080 - 126) =
                // (2400, 954). The entries below are then max(180, 379) = 379 and max(400, 159) =
                // 400.
                val rotatedSize = Point(
                    realSize.y - (realSize.x - size.x),
                    realSize.x - (realSize.y - size.y)
                )
                displaySizes = v5.a_2(
                    intArrayOf(
                        maxOf(size.x / 6, size.y / 6),
                        maxOf(rotatedSize.x / 6, rotatedSize.y / 6)
                    ),
                    2
                )
                // Stored in the static i0_2.n, so later builds in the same process skip the
                // WindowManager query.
                displaySizeRef.set(displaySizes)
            }
            sessionBuilder.g = u4.t_2(scaledLoader, displaySizes)
        }
        sessionBuilder.g = u4.c_2(sessionBuilder.g)
        mediaSession = p0_2(
            sessionBuilder.a,
            sessionBuilder.c,
            sessionBuilder.b,
            sessionBuilder.i,
            sessionBuilder.j,
            sessionBuilder.k,
            sessionBuilder.d,
            sessionBuilder.e,
            sessionBuilder.f,
            sessionBuilder.g,
            sessionBuilder.h,
            sessionBuilder.l
        )

        // ── Notification provider personalizado ───────────────────
        val notificationProviderBuilder = w2.t_2(this, 1)
        notificationProviderBuilder.e = "media_control"
        notificationProviderBuilder.a = 2131951661
        notificationProviderBuilder.d = E2.i_2(24)
        i_2.z(!notificationProviderBuilder.b)
        val notificationProvider = G3.n_2(notificationProviderBuilder)
        notificationProviderBuilder.b = true

        J_2.U(r_2, D2.y_2(18, this, notificationProvider))
        // mediaSession was assigned just above, so the non-null assertion cannot throw here.
        b(mediaSession!!)
        mediaSession?.a?.i
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The title and artist extras feed both the foreground notification and the metadata built
        // by PLAY.
        val action = intent?.action
        val titleExtra = intent?.getStringExtra("extra_title")
        val artistExtra = intent?.getStringExtra("extra_artist")

        // ── Notificación en primer plano (salvo en WARMUP) ─────────
        // La notificación queda fija hasta ACTION_STOP.
        val isWarmup = action == "com.branodor.WARMUP"
        // WARMUP starts the service, so onCreate builds the player and session, without posting a
        // notification. Missing extras fall back to "BranoDor" and "Reproduciendo".
        if (!foregroundStarted && !isWarmup) {
            val builder = H1.g_2(this, "media_control")
            builder.r.icon = R.drawable.ic_music_note_24px
            builder.e = H1.g_2.b(titleExtra ?: "BranoDor")
            builder.f = H1.g_2.b(artistExtra ?: "Reproduciendo")
            builder.s = true
            builder.c(2, true)
            builder.n = 1
            mediaSession?.let { session ->
                builder.e(A8.a_2(session))
            }
            val notification = builder.a()
            // Always uses ID 1001; STOP removes it with STOP_FOREGROUND_REMOVE, and the next
            // non-WARMUP command posts it again.
            startForeground(1001, notification)
            foregroundStarted = true
        }

        super.onStartCommand(intent, flags, startId)

        // ── Acciones propias del servicio ──────────────────────────
        when (action) {
            "com.branodor.SEEK_TO_INDEX" -> {
                // The index defaults to 0. On a non-empty player, an index outside 0 until the
                // item count is ignored. On an empty player, the list is rebuilt from
                // LazyValueHolder.playlist with the index clamped: 7 with 5 items becomes 4, and
                // -2 becomes 0.
                val index = intent?.getIntExtra("extra_index", 0) ?: 0
                player.I1()
                if (player.I1() > 0 && index >= 0 && index < player.I1()) {
                    player.T1(index, 0L, false)
                } else if (player.I1() == 0) {
                    // ── Recargar playlist si el player está vacío ──────────
                    val playlist = LazyValueHolder.playlist
                    if (playlist.isNotEmpty()) {
                        Log.w("MusicPlaybackService", "ACTION_SEEK_TO_INDEX: player vacío, recargando playlist")
                        val safeIndex = index.coerceIn(0, playlist.lastIndex)
                        // Every item gets the empty string as its id. An item without a URL gets a
                        // null local configuration and carries only title, artist and artwork.
                        val mediaItems = playlist.map { item ->
                            val clippingBuilder = A_2()
                            val drmBuilder = W3.a_2()
                            val liveBuilder = E_2()
                            val uri = item.url?.let { Uri.parse(it) }
                            val metadataBuilder = N_2()
                            metadataBuilder.a = item.title
                            metadataBuilder.b = item.artist
                            metadataBuilder.n = item.artworkUrl?.let { Uri.parse(it) }
                            val metadata = O_2(metadataBuilder)
                            i_2.z(drmBuilder.e == null || drmBuilder.d != null)
                            val localConfiguration = if (uri != null) {
                                G_2(
                                    uri, null, if (drmBuilder.d != null) D_2(drmBuilder) else null, null,
                                    Collections.emptyList(), null, com.google.common.collect.ImmutableList.of(), -9223372036854775807L
                                )
                            } else {
                                null
                            }
                            L_2("", C_2(clippingBuilder), localConfiguration, F_2(liveBuilder), metadata, H_2.d)
                        }
                        player.t(mediaItems, safeIndex, 0L)
                        player.A0(2)
                        player.h()
                        player.v(true)
                        // The flows are updated only after the player calls, and only here;
                        // _shuffleEnabled is left as it was, unlike PLAY_PLAYLIST.
                        _currentIndex.value = safeIndex
                        _currentMediaUri.value = playlist.getOrNull(safeIndex)?.url
                    }
                }
            }
            "com.branodor.PLAY_PLAYLIST" -> {
                val playlist = LazyValueHolder.playlist
                // An empty playlist returns before any player call, so the previous queue and the
                // flows stay unchanged.
                if (playlist.isEmpty()) return START_STICKY
                val index = intent?.getIntExtra("extra_start_index", 0) ?: 0
                val shuffle = intent?.getBooleanExtra("extra_shuffle", false) ?: false
                playlist.size
                val mediaItems = playlist.map { item ->
                    val clippingBuilder = A_2()
                    val drmBuilder = W3.a_2()
                    val liveBuilder = E_2()
                    val uri = item.url?.let { Uri.parse(it) }
                    val metadataBuilder = N_2()
                    metadataBuilder.a = item.title
                    metadataBuilder.b = item.artist
                    metadataBuilder.n = item.artworkUrl?.let { Uri.parse(it) }
                    val metadata = O_2(metadataBuilder)
                    i_2.z(drmBuilder.e == null || drmBuilder.d != null)
                    val localConfiguration = if (uri != null) {
                        G_2(
                            uri, null, if (drmBuilder.d != null) D_2(drmBuilder) else null, null,
                            Collections.emptyList(), null, com.google.common.collect.ImmutableList.of(), -9223372036854775807L
                        )
                    } else {
                        null
                    }
                    L_2("", C_2(clippingBuilder), localConfiguration, F_2(liveBuilder), metadata, H_2.d)
                }
                // The three identical coerceIn calls give the same value; for example,
                // extra_start_index 10 with 3 items loads, records and publishes index 2.
                player.t(mediaItems, index.coerceIn(0, playlist.lastIndex), 0L)
                player.M(shuffle)
                player.A0(2)
                player.h()
                player.v(true)
                _currentIndex.value = index.coerceIn(0, playlist.lastIndex)
                _shuffleEnabled.value = shuffle
                _currentMediaUri.value = playlist.getOrNull(index.coerceIn(0, playlist.lastIndex))?.url
            }
            "com.branodor.SET_SHUFFLE" -> {
                val shuffle = intent?.getBooleanExtra("extra_shuffle", false) ?: false
                // Only the player receives the flag; _shuffleEnabled is written by PLAY_PLAYLIST,
                // STOP and onDestroy.
                player.M(shuffle)
            }
            "com.branodor.RESUME" -> {
                player.s0()
            }
            "com.branodor.WARMUP" -> {
            }
            "com.branodor.PAUSE" -> {
                player.F0()
            }
            "com.branodor.NEXT" -> {
                if (player.L1()) player.Q()
            }
            "com.branodor.PLAY" -> {
                // The action was read from this intent, so reaching PLAY means intent is non-null
                // and the assertion cannot throw.
                val url = intent!!.getStringExtra("extra_url")
                if (url == null) {
                    Log.e("MusicPlaybackService", "ACTION_PLAY sin URL")
                    return START_STICKY
                }
                // Published before the item is built. A missing URL returns earlier without
                // touching the player or any flow.
                _currentMediaUri.value = url

                val clippingBuilder = A_2()
                val drmBuilder = W3.a_2()
                val liveBuilder = E_2()
                val uri = Uri.parse(url)
                val metadataBuilder = N_2()
                metadataBuilder.a = titleExtra
                metadataBuilder.b = artistExtra
                metadataBuilder.n = intent.getStringExtra("extra_artwork")?.let(Uri::parse)
                val metadata = O_2(metadataBuilder)
                i_2.z(drmBuilder.e == null || drmBuilder.d != null)
                val localConfiguration = if (uri != null) {
                    G_2(
                        uri, null, if (drmBuilder.d != null) D_2(drmBuilder) else null, null,
                        Collections.emptyList(), null, com.google.common.collect.ImmutableList.of(), -9223372036854775807L
                    )
                } else {
                    null
                }
                val item = L_2("", C_2(clippingBuilder), localConfiguration, F_2(liveBuilder), metadata, H_2.d)
                player.G(item)
                player.h()
                player.v(true)
            }
            "com.branodor.PREV" -> {
                // When M1() is false, this falls back to U1(5, 0L), the same call SEEK makes, with
                // position 0.
                if (player.M1()) player.r0() else player.U1(5, 0L)
            }
            "com.branodor.SEEK" -> {
                // A missing extra_seek_ms seeks to 0.
                val positionMs = intent?.getLongExtra("extra_seek_ms", 0L) ?: 0L
                player.U1(5, positionMs)
            }
            "com.branodor.STOP" -> {
                // The service is not stopped here, so the player and session stay alive for the
                // next command. Clearing foregroundStarted lets a later non-WARMUP command post
                // the notification again.
                player.stop()
                player.D1()
                _currentMediaUri.value = null
                _playerActive.value = false
                _currentIndex.value = -1
                _shuffleEnabled.value = false
                _playbackPositionMs.value = 0L
                _durationMs.value = 0L
                unregisterStopReceiver()
                stopForeground(STOP_FOREGROUND_REMOVE)
                foregroundStarted = false
            }
        }

        // Every path returns START_STICKY, including the early returns for an empty playlist and a
        // missing URL.
        return START_STICKY
    }

    override fun onDestroy() {
        // Cleared first, so readers of instance stop seeing this service before its parts are
        // released.
        instance = null
        handler.removeCallbacks(stopRunnable)
        unregisterStopReceiver()

        // Session teardown runs inside try, so an exception there still lets the player release
        // and the flow resets below run.
        mediaSession?.let { session ->
            j(session)
            try {
                // The static map p0_2.d is updated while holding p0_2.c, removing this session's
                // key session.a.i.
                synchronized(p0_2.c) {
                    p0_2.d.remove(session.a.i)
                }
                session.a.t()
            } catch (e: Exception) {
            }
        }
        // Guards the case where onCreate failed before the player was assigned.
        if (::player.isInitialized) {
            player.w2()
        }
        _currentMediaUri.value = null
        _playerActive.value = false
        _currentIndex.value = -1
        _shuffleEnabled.value = false
        _playbackPositionMs.value = 0L
        _durationMs.value = 0L
        foregroundStarted = false

        // Nulled before super.onDestroy so nothing later reaches the released session through this
        // field.
        mediaSession = null
        super.onDestroy()
    }

}
