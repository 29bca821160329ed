package app.main

/**
 * Coroutine del AppViewModel: verifica manualmente si hay actualizaciones.
 */
internal suspend fun syncUpdateCoroutine(appViewModel: AppViewModel) {
    // Manual counterpart of checkAutomatically.
    appViewModel.updateManager.checkManually()
}
