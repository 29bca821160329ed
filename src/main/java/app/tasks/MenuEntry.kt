package app.tasks

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

/**
 * Lambdas of the main scaffold, one class for several; kind selects the branch. Written from its
 * callers: HomeScaffoldContent hands kinds 19 and 20 to the main nav host as its enter and exit
 * transitions (no animation: the graph's screens swap at once).
 */
class MenuEntry(private val kind: Int) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): Any =
        if (kind == 19) EnterTransition.None else ExitTransition.None
}
