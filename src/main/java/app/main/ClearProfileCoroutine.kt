package app.main

/**
 * Coroutine del AppViewModel: limpia los datos del perfil actual.
 */
internal suspend fun clearProfileCoroutine(appViewModel: AppViewModel) {
    val sessionManager = appViewModel.localDataSource
    // Each edit is applied on its own, so the three keys are not written as one atomic change. The
    // id is removed, while the name and avatar become empty strings.
    sessionManager.tokenManager.getPreferences().edit().remove("perfil_id").apply()
    sessionManager.tokenManager.getPreferences().edit().putString("perfil_nombre", "").apply()
    sessionManager.tokenManager.getPreferences().edit().putString("perfil_avatar", "").apply()
    sessionManager.activeSessionDao.clearActiveSession()
    // Set only after both the preferences and the database have been cleared.
    appViewModel.profileClearedFlow.value = true
}

/** The launch of [clearProfileCoroutine] as LaunchAction (the phone home's menu) starts it in the view model's scope. */
internal class ClearProfileCoroutine(private val appViewModel: AppViewModel, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = clearProfileCoroutine(appViewModel)
}
