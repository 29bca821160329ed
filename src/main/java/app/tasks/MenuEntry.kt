package app.tasks

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavOptionsBuilder

/**
 * Lambdas of the main scaffold, one class for several; kind selects the branch. Written from its
 * callers: HomeScaffoldContent hands kinds 19 and 20 to the main nav host as its enter and exit
 * transitions (no animation: the graph's screens swap at once); authRedirectCoroutine navigates to
 * "app_auth" with kind 28's options, which take the main scaffold off the back stack.
 */
class MenuEntry(private val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
        19 -> EnterTransition.None
        28 -> (p1 as NavOptionsBuilder).popUpTo("app_main") { inclusive = true }
        else -> ExitTransition.None
    }
}
