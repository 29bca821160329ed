package app.main

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.navigation.RouteNavigator
import app.player2.NowPlayingState
import radio.viewmodel.RadioPlayerState
import app.compose2.AuthNavigation
import app.premium.PremiumLocals
import app.premium.PremiumLocks
import app.premium.premiumDialog
import app.profile.AccentRed
import app.profile.BackgroundDark
import app.profile.edit.CardColor
import app.feedback.mutedTextColor
import app.ui2.AppEvent
import app.player2.PlayerViewModel
import kotlinx.coroutines.CoroutineScope
import radio.viewmodel.RadioViewModel

/**
 * The phone's navigation (MainActivity): the sign-in flow "app_auth", whose start checks the session, hands on
 * to "app_main" and leaves the back stack. "app_main" is the main scaffold (MainScaffold). When the view model
 * has logged the user out (a 401 anywhere), authRedirectCoroutine brings the sign-in flow back; when it has forgotten
 * the profile (the home's "Cambiar perfil"), SignOutLambda does, whose session check shows the profile choice.
 * Everything below gets the account's premium locks from the free-access state, built as ConnectivityScreen (the root
 * of another version of MainActivity, out of the build) builds them, and the app's dark colours as one Material scheme
 * (its screens are drawn for a dark app; a Scaffold's container is the scheme's background).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AppNavigation(viewModel: AppViewModel) {
    val navController = rememberNavController()
    val loggedOut = viewModel.logoutCompleted.collectAsState()
    LaunchedEffect(loggedOut.value) { authRedirectCoroutine(viewModel, navController, loggedOut) }
    // collectAsState's state is the remembered MutableState that SignOutLambda keeps.
    val profileCleared = viewModel.profileCleared.collectAsState() as MutableState<Boolean>
    LaunchedEffect(profileCleared.value, SignOutLambda(viewModel, navController, profileCleared, null) as suspend CoroutineScope.() -> Unit)
    val premium = viewModel.premiumGate.observableState.collectAsState().value
    val locks = PremiumLocks(
        cuentaFree = !premium.esPremium, series = !(premium.esPremium || premium.seriesLibre), peliculasFree = premium.pelisFree,
        temporadasPremium = premium.temporadasPremium, temporadasCorte = premium.temporadasCorte, tvModo = premium.tvModo,
        radioLibre = premium.radioLibre,
    )
    val colors = darkColorScheme(
        primary = AccentRed, onPrimary = Color.White, background = BackgroundDark, onBackground = Color.White,
        surface = BackgroundDark, onSurface = Color.White, surfaceVariant = CardColor, onSurfaceVariant = mutedTextColor,
    )
    MaterialTheme(colorScheme = colors) {
        CompositionLocalProvider(PremiumLocals.localPremiumLocks provides locks) {
            NavHost(navController, "app_auth") {
                composable("app_auth") {
                    AuthNavigation(onNavigateToHome = {
                        navController.navigate("app_main") { popUpTo("app_auth") { inclusive = true } }
                    })
                }
                composable("app_main") { MainScaffold(viewModel) }
            }
        }
    }
}

/**
 * The main scaffold, written from its content lambda HomeScaffoldContent and nowPlayingContent, its bottom bar (the
 * playing station's or song's bar over the section bar): a Scaffold whose content hosts
 * the main graph (HomeMainGraph, AppNavGraph's home_main) on its own nav controller, with the drawer's selected section, the profile's id and name,
 * the radio and music view models, the home's status flag and text, and the view model's update offer and
 * download progress. A premium-only attempt (AppConfig's ShowPremiumDialog, as HomeFragment collects it on TV) opens the
 * premium dialog, whose button opens the Yape payment.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun MainScaffold(viewModel: AppViewModel) {
    val navController = rememberNavController()
    val context = LocalContext.current
    val radioViewModel: RadioViewModel = hiltViewModel()
    val playerViewModel: PlayerViewModel = hiltViewModel()
    val prefs = viewModel.tokenManager.getPreferences()
    val selectedSection = remember { mutableStateOf(0) }
    val statusText = remember { mutableStateOf("") }
    val statusShown = remember { mutableStateOf(false) }
    val updateAvailable = viewModel.updateAvailable.collectAsState()
    val updateProgress = viewModel.updateProgress.collectAsState()
    val content = remember(navController, viewModel, context) {
        HomeScaffoldContent(
            navController, viewModel, selectedSection, prefs.getString("perfil_nombre", null).orEmpty(),
            prefs.getString("perfil_avatar", null).orEmpty(), radioViewModel, 0,
            prefs.getString("perfil_id", null).orEmpty(), playerViewModel, context, statusText, statusShown,
            updateAvailable, updateProgress,
        )
    }
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
    val radioState = radioViewModel.state.collectAsState() as MutableState<RadioPlayerState>
    val playingState = playerViewModel.nowPlayingState.collectAsState() as MutableState<NowPlayingState>
    val sectionKey = remember { mutableStateOf<Any?>(null) }
    val previousSectionKey = remember { mutableStateOf<Any?>(null) }
    val premiumPrompt = remember { mutableStateOf(false) }
    LaunchedEffect(viewModel) { viewModel.premiumEvents.events.collect { if (it is AppEvent.ShowPremiumDialog) premiumPrompt.value = true } }
    if (premiumPrompt.value) {
        Dialog(onDismissRequest = { premiumPrompt.value = false }) {
            premiumDialog(
                onPremiumClick = { premiumPrompt.value = false; navController.navigate("pagar_yape") }, onCerrar = { premiumPrompt.value = false },
                extraMessage = "Desde S/ ${"%.2f".format(viewModel.premiumGate.getState().precioDesde)}",
            )
        }
    }
    Scaffold(
        bottomBar = {
            nowPlayingContent(currentRoute, radioViewModel, playerViewModel, navController, radioState, playingState, sectionKey, previousSectionKey)
        },
        content = content as @Composable (PaddingValues) -> Unit,
    )
}

/**
 * MainMobileScreen's irASeccion (lost; NavigateToSectionFunction's V_2.k), written from that caller: the section's
 * route opens as a top-level destination (RouteNavigator's options 9, which keep one copy of each section and its
 * stack), and [sectionSlot] keeps the chosen key, [sectionState] the one before it.
 */
internal fun irASeccion(navController: NavHostController, sectionSlot: MutableState<Any?>, sectionState: MutableState<Any?>, clave: String) {
    sectionState.value = sectionSlot.value
    sectionSlot.value = clave
    navController.navigate(clave, RouteNavigator(navController, 9) as NavOptionsBuilder.() -> Unit)
}
