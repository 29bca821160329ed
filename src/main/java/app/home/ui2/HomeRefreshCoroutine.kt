/*
 * Runs the owner's cache load, then its staleness refresh, in that order.
 */
package app.home.ui2

class HomeRefreshCoroutine(
    private val owner: HomeViewModel
) {
    suspend operator fun invoke() {
        owner.loadFromCache()
        owner.refreshIfStale()
    }
}
