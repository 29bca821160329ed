package app.main

import androidx.compose.runtime.MutableState
import app.navigation.NavigationController
import app.tasks.MenuEntry

/**
 * Coroutine: si el estado está activo, reinicia el aviso de logout y navega a "app_auth".
 */
internal suspend fun authRedirectCoroutine(
    appViewModel: AppViewModel,
    navController: NavigationController,
    sessionExpired: MutableState<Boolean>
) {
    // Does nothing unless the session has expired.
    if (sessionExpired.value) {
        // Resets the logout flag before navigating, so the same completion does not trigger the
        // redirect again.
        appViewModel.logoutCompletedFlow.value = false
        val entry = navController.getCurrentBackStackEntry()
        // Skips navigation when the auth screen is already current, so repeated runs do not push
        // it twice.
        if (entry?.route != "app_auth") {
            navController.navigate(MenuEntry(28), "app_auth")
        }
    }
}
