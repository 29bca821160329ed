package app.main

/**
 * Coroutine del AppViewModel: verifica manualmente si hay actualizaciones.
 */
internal suspend fun syncUpdateCoroutine(appViewModel: AppViewModel) {
    // Manual counterpart of checkAutomatically.
    appViewModel.updateManager.checkManually()
}

/** The launch of [syncUpdateCoroutine] as LaunchAction (the phone home's menu) starts it in the view model's scope. */
internal class SyncUpdateCoroutine(private val appViewModel: AppViewModel, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = syncUpdateCoroutine(appViewModel)
}
