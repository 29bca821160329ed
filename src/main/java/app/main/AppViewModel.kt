package app.main

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.session.SessionPrefs
import app.reseller.SessionManager
import app.heartbeat.FreeConfigRepository
import app.heartbeat.HeartbeatManager
import app.ui.compat.UpdateManager
import app.ui.compat.UpdateInfo
import app.config.AppConfig
import auth.session.RepositoryHolder
import com.branodor.core.network.cache.OfflineCacheManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui2.TvDeepLinkTarget
import kotlinx.coroutines.launch
import app.interceptor.UnauthorizedInterceptor

/**
 * Holds the session, update, heartbeat and premium state for the main screen. The update state is
 * exposed directly from updateManager.
 */
@HiltViewModel
class AppViewModel @Inject constructor(
    val tokenManager: SessionPrefs,
    val localDataSource: SessionManager,
    val authApi: RepositoryHolder,
    val unauthorizedInterceptor: UnauthorizedInterceptor,
    val offlineCacheManager: OfflineCacheManager,
    val updateManager: UpdateManager,
    val presenceTracker: HeartbeatManager,
    val premiumGate: FreeConfigRepository,
    val premiumEvents: AppConfig
) : ViewModel() {

    val updateAvailable: StateFlow<UpdateInfo?> = updateManager.latestVersion
    val updateProgress: StateFlow<Int?> = updateManager.downloading
    val updateError: SharedFlow<String> = updateManager.messages
    /**
     * Exposes updateManager.repairNeeded, which is a Boolean flag.
     */
    val updateVersion: StateFlow<Boolean> = updateManager.repairNeeded

    /**
     * The writable flows stay internal, so only code in this module sets them. The UI reads the
     * ReadOnlyState wrappers.
     */
    @JvmField internal val profileClearedFlow = MutableStateFlow(false)
    val profileCleared: StateFlow<Boolean> = profileClearedFlow.asStateFlow()

    /**
     * Se activa cuando el logout completó.
     */
    internal val logoutCompletedFlow = MutableStateFlow(false)
    val logoutCompleted: StateFlow<Boolean> = logoutCompletedFlow.asStateFlow()

    /**
     * Each task gets its own launch, so a long collection in one does not delay the others.
     */
    init {
        viewModelScope.launch {
            observeSessionCoroutine(this@AppViewModel)
        }

        viewModelScope.launch {
            startUpdateCoroutine(this@AppViewModel)
        }

        // Marca que se pidió el heartbeat y lo arranca si la app ya está visible.
        presenceTracker.resumeRequested = true
        if (presenceTracker.visible) presenceTracker.startHeartbeat()

        viewModelScope.launch {
            premiumGateCoroutine(this@AppViewModel)
        }
    }

    /**
     * Mirrors init. It withdraws the heartbeat request first, then stops the heartbeat.
     */
    override fun onCleared() {
        super.onCleared()
        presenceTracker.resumeRequested = false
        presenceTracker.cancelHeartbeat()
    }

    /** Installs a downloaded update once the app may request package installs (TvActivity.onResume). */
    fun installPermission(context: Context) {
        viewModelScope.launch { installPermissionCoroutine(this@AppViewModel, context) }
    }

    /** MainActivity.onResume's first reload: installPermission's body (TvActivity.onResume calls that one there). */
    suspend fun loadState(context: Context) = installPermissionCoroutine(this, context)

    /** MainActivity.onResume's second reload: checkForUpdate's body, as TvActivity.onResume has it. */
    suspend fun refreshConfig() = checkUpdateCoroutine(this)

    /** The automatic update check (TvActivity.onResume). */
    fun checkForUpdate() {
        viewModelScope.launch { checkUpdateCoroutine(this@AppViewModel) }
    }

    /** Forgets the chosen profile (the TV menu's "Cambiar Perfil"). */
    suspend fun clearMyProfile() = clearProfileCoroutine(this)

    /** Ends the session, then runs [onDone]. */
    suspend fun logout(onDone: () -> Unit) {
        logoutCoroutine(this)
        onDone()
    }

    /** The TV menu's update check; [force] makes it the manual one. */
    suspend fun syncNow(force: Boolean) = if (force) syncUpdateCoroutine(this) else checkUpdateCoroutine(this)

    /** Targets and session events the TV home follows; nothing in the app posts them. */
    val deepLinks = MutableSharedFlow<TvDeepLinkTarget?>()
    val pendingTarget = MutableSharedFlow<TvDeepLinkTarget?>()
    val profileSwitched = MutableSharedFlow<Unit>()
    val sessionReset = MutableSharedFlow<Unit>()
}
