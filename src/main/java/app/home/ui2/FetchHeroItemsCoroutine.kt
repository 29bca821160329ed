/*
 * Fetches featured items via the movies repository's data source, untyped.
 */
package app.home.ui2

class FetchHeroItemsCoroutine(
    private val owner: HomeViewModel
) {
    suspend operator fun invoke(): Any? {
        return owner.moviesSource.repo.dataSource.fetchFeatured()
    }
}
