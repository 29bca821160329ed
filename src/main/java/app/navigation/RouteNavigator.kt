/*
 * Turns an integer kind into one navigation action; each call casts the argument to the type that
 * kind expects, and a wrong type, including null, throws ClassCastException.
 */
package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

/**
 * Navigation callbacks selected by [kind]: most take a content id and open its route,
 * kinds 4 and 9-12 configure a top-level navigation that keeps and restores the back stack state.
 */
class RouteNavigator(private val navController: NavController, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Kinds outside 0 to 18 open the artist route through the else branch.
        when (kind) {
            0 -> navController.navigate("series_detail/${p1 as String}?resume=false")
            1 -> navController.navigate("movies_detail/${p1 as String}?resume=false")
            2 -> navController.navigate("music_artist/${p1 as String}")
            3 -> navController.navigate("music_playlist/${p1 as String}")
            // These kinds receive the options builder instead of an id, so popping to the start
            // destination with saved state and then restoring it brings a tab's back stack back.
            4, 9, 10, 11, 12 -> with(p1 as NavOptionsBuilder) {
                popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                launchSingleTop = true
                restoreState = true
            }
            5 -> navController.navigate("movies_detail/${p1 as String}?resume=false")
            6 -> navController.navigate("series_detail/${p1 as String}?resume=false")
            // Same detail route as kind 1, but with resume=true.
            7 -> navController.navigate("movies_detail/${p1 as String}?resume=true")
            8 -> navController.navigate("series_detail/${p1 as String}?resume=true")
            // Passes a kind 10 navigator as the options, so this artist opening also pops with
            // saved state.
            13 -> navController.navigate("music_artist/${p1 as String}", RouteNavigator(navController, 10))
            14 -> navController.navigate("movies_detail/${p1 as String}?resume=false")
            15 -> navController.navigate("series_detail/${p1 as String}?resume=false")
            16 -> navController.navigate("music_artist/${p1 as String}")
            17 -> navController.navigate("series_detail/${p1 as String}?resume=false")
            18 -> navController.navigate("movies_detail/${p1 as String}?resume=false")
            else -> navController.navigate("music_artist/${p1 as String}")
        }
    }
}
