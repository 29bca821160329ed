package app.playback

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * One-argument lambdas grouped by [kind] (an R8 grab-bag, lost). Written from the calls in the build:
 * AppNavGraph's series_detail arguments, 13 seriesId (a path segment: a string) and 14 resume (a query
 * parameter: a boolean, false when the route leaves it out). Its other kinds (movies_detail's 17/18,
 * MediaListAdapter's 28) are not written.
 */
class SlideItem(private val kind: Int) : (NavArgumentBuilder) -> Unit {
    override fun invoke(argument: NavArgumentBuilder) {
        when (kind) {
            13 -> argument.type = NavType.StringType
            else -> {
                argument.type = NavType.BoolType
                argument.defaultValue = false
            }
        }
    }
}
