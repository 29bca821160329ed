package app.main

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.compose2.AuthNavigation

/**
 * The phone's navigation (MainActivity): the sign-in flow "app_auth", whose start checks the session, hands on
 * to "app_main" and leaves the back stack. "app_main" (the main scaffold over AppNavGraph from "home_main") is
 * not registered: its screens are out of the build.
 */
@Composable
fun AppNavigation(viewModel: AppViewModel) {
    val navController = rememberNavController()
    NavHost(navController, "app_auth") {
        composable("app_auth") {
            AuthNavigation(onNavigateToHome = {
                navController.navigate("app_main") { popUpTo("app_auth") { inclusive = true } }
            })
        }
    }
}
