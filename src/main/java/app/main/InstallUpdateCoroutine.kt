package app.main

import android.content.Context
import app.ui.compat.UpdateInfo

/**
 * Coroutine del AppViewModel: instala la actualización descargada.
 */
internal suspend fun installUpdateCoroutine(appViewModel: AppViewModel, context: Context, updateInfo: UpdateInfo) {
    // Installs exactly the given update info, not the manager's pending one.
    appViewModel.updateManager.installUpdate(context, updateInfo)
}
