package app.heartbeat

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.session.SessionPrefs
import com.branodor.core.network.api.ApiService
import com.branodor.core.network.api.dto.session.HeartbeatRequestDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The app's presence heartbeat: while it runs, [PeriodicLoopBlock] posts `sesion/heartbeat` every
 * 30 s, except while the player reports its own playback ([active]); [endSession] tells the backend
 * the heartbeat ended (`DELETE sesion/heartbeat`, [HeartbeatSendBlock]). It follows the app's visibility (the process
 * lifecycle): in the foreground a requested heartbeat sends one at once ([ServiceStartBlock]) and runs the loop; in the
 * background the loop stops.
 */
class HeartbeatManager(val apiService: ApiService, private val sessionPrefs: SessionPrefs) : DefaultLifecycleObserver {
    /** Own scope, so PlayerViewModel can still send from its onCleared (its viewModelScope is gone). */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    var heartbeatJob: Job? = null

    /** Set by AppViewModel while it wants the heartbeat. */
    @Volatile var resumeRequested = false

    /** AppViewModel starts the heartbeat only when this is true: while the app is in the foreground. */
    @Volatile var visible = false

    /** Set by PlayerViewModel while its player reports presence itself. */
    @Volatile var active = false

    /** The loop's name for [active]: while the player reports, the loop sends nothing. */
    val started: Boolean get() = active

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        visible = true
        if (resumeRequested) {
            scope.launch(block = ServiceStartBlock(this))
            startHeartbeat()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        visible = false
        cancelHeartbeat()
    }

    fun startHeartbeat() {
        if (heartbeatJob?.isActive == true) return
        heartbeatJob = scope.launch(block = PeriodicLoopBlock(this))
    }

    fun cancelHeartbeat() {
        heartbeatJob?.cancel()
        heartbeatJob = null
    }

    fun endSession() {
        cancelHeartbeat()
        scope.launch(block = HeartbeatSendBlock(this))
    }

    /**
     * Posts one heartbeat for the chosen profile; a failure is dropped, so the loop keeps going.
     * What content the app-level heartbeat names when nothing plays is not in the recovered code:
     * the content fields the request requires go empty, and reproduciendo keeps its default false.
     */
    suspend fun sendHeartbeat() {
        val prefs = sessionPrefs.getPreferences()
        runCatching {
            apiService.sendHeartbeat(
                HeartbeatRequestDto(
                    sessionPrefs.getProfileId().orEmpty(),
                    prefs.getString("perfil_nombre", null).orEmpty(),
                    "", "", "",
                )
            )
        }
    }

    /** PlayerViewModel's notice when its player closes while the heartbeat runs: one heartbeat now. */
    suspend fun sendOffline() = sendHeartbeat()
}
