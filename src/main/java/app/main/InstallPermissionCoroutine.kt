package app.main

import android.content.Context

/**
 * Coroutine del AppViewModel: instala la actualización pendiente si ya se puede solicitar la instalación de paquetes.
 */
internal suspend fun installPermissionCoroutine(appViewModel: AppViewModel, context: Context) {
    val pendingInfo = appViewModel.updateManager.pendingInfo
    // Without install permission the pending info is kept, so a later call can retry.
    if (pendingInfo != null && context.packageManager.canRequestPackageInstalls()) {
        // Cleared before installing, so a second call cannot install the same update again.
        appViewModel.updateManager.pendingInfo = null
        appViewModel.updateManager.installUpdate(context, pendingInfo)
    }
}
