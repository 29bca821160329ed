package app.home.ui2

import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * The phone home (R8 name b0.a_2.e; HomeSectionLambda is the restart lambda the Compose compiler makes for it),
 * written from its callers: the drawer (HomeSurfaceLambda) over the home's body (HomeScreenContent: the feed of
 * [viewModel], the top bar, the offline banner). The content clicks open details, playlists, radio and artists; the
 * menu actions of RewardsScreenContent (RouteAction's kinds: 27 library, 28 downloads, 29 search) go to the top bar
 * (search, profile, admin, reseller, sync, suggestions, rewards), the drawer (downloads, library, profile, logout)
 * and the offline banner (downloads).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun HomeScreen(
    onMovieClick: (String) -> Unit,
    onSeriesClick: (String) -> Unit,
    onResumeMovie: (String) -> Unit,
    onResumeSeries: (String) -> Unit,
    profileName: String,
    profileAvatar: String,
    onLibrary: () -> Unit,
    onChangeProfile: () -> Unit,
    onDownloads: () -> Unit,
    onSearch: () -> Unit,
    onLogout: () -> Unit,
    onPlaylist: (String) -> Unit,
    onRadio: (String) -> Unit,
    onArtist: (String) -> Unit,
    onAdmin: (() -> Unit)?,
    onReseller: (() -> Unit)?,
    onSync: () -> Unit,
    onSuggestions: () -> Unit,
    onRewards: () -> Unit,
    rewardsLabel: String?,
    selectedSection: Int,
    points: Int,
    viewModel: HomeViewModel = hiltViewModel(),
) {
    // collectAsState's state is a remembered MutableState, the type the body's class keeps.
    val uiState = viewModel.uiState.collectAsState() as MutableState<Any?>
    val scope = rememberCoroutineScope()
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    ModalNavigationDrawer(
        drawerContent = {
            HomeSurfaceLambda(profileName, profileAvatar, scope, drawerState, onDownloads, onLibrary, onChangeProfile, selectedSection, onLogout)
                .invoke(currentComposer, 0)
        },
        drawerState = drawerState,
    ) {
        HomeScreenContent(
            uiState, onMovieClick, onSeriesClick, onResumeMovie, onResumeSeries, onPlaylist, onRadio, onArtist,
            profileName, profileAvatar, scope, drawerState, onSearch, onChangeProfile, selectedSection, onAdmin, onReseller,
            onSync, onSuggestions, points, onRewards, rewardsLabel, onDownloads,
        ).invoke(currentComposer, 0)
    }
}
