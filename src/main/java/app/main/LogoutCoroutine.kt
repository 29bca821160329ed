package app.main

import android.util.Log

/**
 * Coroutine del AppViewModel: cierra la sesión del usuario.
 */
internal suspend fun logoutCoroutine(appViewModel: AppViewModel) {
    appViewModel.presenceTracker.endSession()
    // A failed remote logout is only logged, so the local cleanup below always runs.
    runCatching { appViewModel.authApi.repository.logout() }.onFailure { throwable ->
        Log.w("AppViewModel", "logout remoto falló (sesión local se cierra igual)", throwable)
    }
    appViewModel.offlineCacheManager.clearAll()
    // Set last, so observers see it only after the cache has been cleared.
    appViewModel.logoutCompletedFlow.value = true
}

/** The launch of [logoutCoroutine] as LaunchAction (the phone home's menu) starts it in the view model's scope. */
internal class LogoutCoroutine(private val appViewModel: AppViewModel, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = logoutCoroutine(appViewModel)
}
