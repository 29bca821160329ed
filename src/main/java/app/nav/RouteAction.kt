package app.nav

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.navigation.RouteNavigator

/**
 * The phone home's menu entries (RewardsScreenContent builds them over the main graph's nav controller), written
 * for the first commit's app.navigation.NavigationAction (out of the build: its kind 20 needs NavigationLambda),
 * with its routes for the kinds the home and the downloads hub build: 11-13 the offline sections, 23-26 rewards,
 * suggestions, admin and reseller, 27 the library, 28 the downloads and the rest the search, the last two as
 * top-level destinations (RouteNavigator's options 11 and 12).
 */
@Suppress("UNCHECKED_CAST")
class RouteAction(private val navController: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            11 -> navController.navigate("offline_peliculas")
            12 -> navController.navigate("offline_series")
            13 -> navController.navigate("offline_musica")
            23 -> navController.navigate("mis_puntos")
            24 -> navController.navigate("sugerencias")
            25 -> navController.navigate("admin_home")
            26 -> navController.navigate("revendedor")
            27 -> navController.navigate("biblioteca")
            28 -> navController.navigate("offline_downloads", RouteNavigator(navController, 11) as NavOptionsBuilder.() -> Unit)
            else -> navController.navigate("home_search", RouteNavigator(navController, 12) as NavOptionsBuilder.() -> Unit)
        }
    }
}
