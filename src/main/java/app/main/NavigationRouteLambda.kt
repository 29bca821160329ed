/*
 * One class serves several navigation callbacks and picks its behavior by arity: 0 makes the
 * navigation single-top, 1 pops back to "app_auth", 2 makes that pop inclusive, and 3 and every
 * other value map a HomeListItem to a key string.
 */
package app.main

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.home.ui2.SectionItem
import app.home.ui2.HomeListItem

internal class NavigationRouteLambda(
    private val arity: Int
) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any =
        when (arity) {
            0 -> {
                val builder = p1 as NavOptionsBuilder
                builder.launchSingleTop = true
                Unit
            }
            // The popUpTo block is an arity 2 instance, so "app_auth" itself is also removed from
            // the back stack.
            1 -> (p1 as NavOptionsBuilder).popUpTo("app_auth", NavigationRouteLambda(2) as PopUpToBuilder.() -> Unit)
            2 -> {
                (p1 as PopUpToBuilder).inclusive = true
                Unit
            }
            3 -> HomeScaffoldContentCoroutine(p1 as HomeListItem)
            else -> AppNavHostCoroutine(p1 as HomeListItem)
        }

    private fun HomeScaffoldContentCoroutine(homeListItem: HomeListItem): Any {
        // A SectionItem is keyed by its section id; every other item gets "continuar".
        return if (homeListItem is SectionItem) homeListItem.section.id else "continuar"
    }

    /**
     * Returns "section" for any item.
     */
    private fun AppNavHostCoroutine(homeListItem: HomeListItem): String {
        val someString = "section"
        return someString
    }
}
