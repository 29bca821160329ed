// Stands for navigation-compose's NavHost (androidx.navigation.compose.NavHostKt) as the minified code
// calls it with an explicit composer: showNavHost(navController, startDestination, modifier, contentAlignment,
// enterTransition, exitTransition, popEnterTransition, popExitTransition, builder, composer, changed, default).
package app.util

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/**
 * showNavHost resolves every nullable argument before composing: a missing enter or exit becomes a
 * 700 ms fade, a missing pop transition reuses the resolved enter or exit, and a missing alignment
 * becomes TopStart. It then builds a composable lambda around NavHost and runs it inside the
 * composer it was handed, so the NavHost lands in the caller's composition.
 */
object DialogHelper {
    /** NavHost(navController, startDestination, modifier, contentAlignment, enter/exit/popEnter/popExit, builder); null = NavHost's default (popEnter/popExit: enter/exit). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun showNavHost(
        navController: NavHostController,
        startDestination: String,
        modifier: Modifier,
        contentAlignment: Alignment?,
        enterTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>) -> Any)?,
        exitTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>) -> Any)?,
        popEnterTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>) -> Any)?,
        popExitTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>) -> Any)?,
        builder: (NavGraphBuilder) -> Unit,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        // The argument is typed as a plain one-parameter function, but NavHost wants a lambda with
        // a receiver. On the JVM both are Function1, so the unchecked cast holds. A null argument
        // is replaced by the same fade the fallback of the pop transitions then reuses.
        val enter = (enterTransition ?: { fadeIn(tween(700)) }) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
        // Same cast as the enter transition; a null exit becomes a 700 ms fade-out, which
        // popExitTransition also falls back to below.
        val exit = (exitTransition ?: { fadeOut(tween(700)) }) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition
        // A @Composable () -> Unit compiles to a function taking (Composer, Int), which is what
        // the cast after this block relies on to invoke it directly. It is invoked with 0 as its
        // change word, so the runtime has no stability hints and compares what the lambda reads
        // itself.
        val content: @Composable () -> Unit = {
            NavHost(
                navController, startDestination, modifier, contentAlignment ?: Alignment.TopStart,
                enterTransition = enter, exitTransition = exit,
                popEnterTransition = (popEnterTransition ?: enter) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
                popExitTransition = (popExitTransition ?: exit) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
                builder = builder,
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
