package app.main

/**
 * Coroutine del AppViewModel: verifica actualizaciones automáticamente.
 */
internal suspend fun checkUpdateCoroutine(appViewModel: AppViewModel) {
    // Same check as startUpdateCoroutine.
    appViewModel.updateManager.checkAutomatically()
}
