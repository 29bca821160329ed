package app.playback

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * One-argument lambdas grouped by [kind] (an R8 grab-bag, lost). Written from the calls in the build:
 * AppNavGraph's series_detail and movies_detail arguments, 13 seriesId and 17 movieId (a path segment: a string),
 * 14 and 18 resume (a query parameter: a boolean, false when the route leaves it out). Its other kind
 * (MediaListAdapter's 28) is not written.
 */
class SlideItem(private val kind: Int) : (NavArgumentBuilder) -> Unit {
    override fun invoke(argument: NavArgumentBuilder) {
        when (kind) {
            13, 17 -> argument.type = NavType.StringType
            else -> {
                argument.type = NavType.BoolType
                argument.defaultValue = false
            }
        }
    }
}
