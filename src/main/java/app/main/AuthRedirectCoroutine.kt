package app.main

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.tasks.MenuEntry

/**
 * Coroutine: si el estado está activo, reinicia el aviso de logout y navega a "app_auth".
 */
internal suspend fun authRedirectCoroutine(
    appViewModel: AppViewModel,
    navController: NavHostController,
    sessionExpired: State<Boolean>
) {
    // Does nothing unless the session has expired.
    if (sessionExpired.value) {
        // Resets the logout flag before navigating, so the same completion does not trigger the
        // redirect again.
        appViewModel.logoutCompletedFlow.value = false
        val entry = navController.currentBackStackEntry
        // Skips navigation when the auth screen is already current, so repeated runs do not push
        // it twice.
        if (entry?.destination?.route != "app_auth") {
            @Suppress("UNCHECKED_CAST")
            navController.navigate("app_auth", MenuEntry(28) as NavOptionsBuilder.() -> Unit)
        }
    }
}
