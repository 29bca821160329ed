package app.nav

import androidx.navigation.NavHostController

/**
 * The phone home's menu entries (RewardsScreenContent builds them over the main graph's nav controller), written
 * from that caller: each [kind] opens one route of AppNavGraph. 23-26 are named by what the home offers them for
 * (rewards, suggestions, admin, reseller); 27-29 by where the top bar and the drawer use them.
 */
class RouteAction(private val navController: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            23 -> navController.navigate("mis_puntos")
            24 -> navController.navigate("sugerencias")
            25 -> navController.navigate("admin_home")
            26 -> navController.navigate("revendedor")
            27 -> navController.navigate("home_search")
            28 -> navController.navigate("music_browse")
            else -> navController.navigate("biblioteca")
        }
    }
}
