/*
 * Returns the home repository's continue-watching load result, untyped.
 */
package app.home.ui2

class FetchContinueWatchingCoroutine(
    private val owner: HomeViewModel
) {
    suspend operator fun invoke(): Any? {
        return owner.homeSource.repo.loadContinueWatching()
    }
}
