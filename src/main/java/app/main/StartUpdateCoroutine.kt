package app.main

/**
 * Coroutine del AppViewModel: inicia la verificación automática de actualizaciones.
 */
internal suspend fun startUpdateCoroutine(appViewModel: AppViewModel) {
    // Launched from init, so it runs once per view model instance.
    appViewModel.updateManager.checkAutomatically()
}
