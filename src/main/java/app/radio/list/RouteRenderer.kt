package app.radio.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.artist.PlaylistNameSetter
import app.main.RadioSelectionHandler
import app.navigation.RouteNavigator
import app.screens.routeHost
import radio.viewmodel.RadioViewModel

/**
 * ListItemRenderer's route branch (its kind 6, renderRoute), split out for AppNavGraph's home_search, which hands it
 * the navigator, the radio view model and the scaffold's two states. Its callbacks are named in place: the three
 * NavigationAction(nav, 14/15/16) are RouteNavigator's 14/15/16 (movie, series, artist by id), TwoStateAction(primary,
 * secondary, 2) is PlaylistNameSetter (the text into primary, secondary true), RadioRouteAction(vm, nav, 1) is
 * RadioSelectionHandler (the station plays, then radio_list). The remembered keys are renderRoute's.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun RouteRenderer(nav: NavHostController, vm: RadioViewModel, primary: MutableState<String>, secondary: MutableState<Boolean>) {
    val onDetail = remember(nav) { RouteNavigator(nav, 14) }
    val onNavigate = remember(nav) { RouteNavigator(nav, 15) }
    val onNavigateAlternate = remember(nav) { RouteNavigator(nav, 16) }
    val onFilter = remember { PlaylistNameSetter(primary as MutableState<Any?>, secondary as MutableState<Any?>, 2) }
    val onHome = remember(vm, nav) { RadioSelectionHandler(vm, nav, 1) as (String) -> Unit }
    routeHost(onDetail, onNavigate, onNavigateAlternate, onFilter, onHome)
}
