package app.main

/**
 * Coroutine del AppViewModel: refresca la configuración de premium/gate.
 */
internal suspend fun premiumGateCoroutine(appViewModel: AppViewModel) {
    // Launched from init, so the refresh runs once per view model instance.
    appViewModel.premiumGate.refreshConfig()
}
