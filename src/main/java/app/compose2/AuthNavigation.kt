package app.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.account.LoginScreen
import app.auth.AuthViewModel
import app.auth.nav.TvNavTarget
import app.profile.AccentRed
import app.profile.BackgroundDark
import app.profile.ProfileSelectionContent
import app.profile.edit.ProfileEditScreen
import app.profiles.manage.ManageProfilesScreen
import app.recovery.recoveryScreen
import pin.PinScreen
import register.RegisterScreen

// The phone's sign-in flow, split out of the grab-bag ComposeHelpers (out of the build), where it stands as a
// companion function with an explicit composer: its own NavHost from "auth_splash"; the graph it was given is lost
// and is written here from the routes the screens navigate to.

@Composable
fun AuthNavigation(
    onNavigateToHome: () -> Unit,
    onClose: (() -> Unit)? = null,
    navController: NavHostController = rememberNavController(),
) {
    NavHost(navController, "auth_splash") {
        composable("auth_splash") { SessionCheck(navController, onNavigateToHome) }
        composable("login") { LoginScreen(navController, onNavigateToHome, onClose ?: {}) }
        // Where the login goes once signed in: the same check, now with a token.
        composable("home") { SessionCheck(navController, onNavigateToHome) }
        composable("register") { RegisterScreen(navController) }
        composable("forgot_password") { recoveryScreen(navController) }
        composable("auth_profiles") { ProfileSelectionContent(navController, onNavigateToHome) }
        composable("pin/{id}") { PinScreen(it.arguments?.getString("id").orEmpty(), onNavigateToHome) }
        composable("manage_profiles") { ManageProfilesScreen(navController) }
        composable("add_profile") { ProfileEditScreen(navController) }
        composable("edit_profile/{profileId}") { ProfileEditScreen(navController) }
    }
}

/**
 * The session check (AuthViewModel, as TvAuthFragment shows it): a spinner, then the login, the profile choice or
 * the home. The screens before it leave the back stack.
 */
@Composable
private fun SessionCheck(navController: NavHostController, onNavigateToHome: () -> Unit, viewModel: AuthViewModel = hiltViewModel()) {
    val target by viewModel.state.collectAsState()
    LaunchedEffect(target) {
        when (target) {
            TvNavTarget.NONE -> {}
            TvNavTarget.LOGIN -> navController.navigate("login") { popUpTo(navController.graph.id) { inclusive = true } }
            TvNavTarget.PROFILES -> navController.navigate("auth_profiles") { popUpTo(navController.graph.id) { inclusive = true } }
            TvNavTarget.MAIN -> onNavigateToHome()
        }
    }
    Box(Modifier.fillMaxSize().background(BackgroundDark), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = AccentRed)
    }
}
