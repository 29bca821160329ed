/*
 * Fetches home sections via the series repository's data source, untyped.
 */
package app.home.ui2

class FetchSectionsCoroutine(
    private val owner: HomeViewModel
) {
    suspend operator fun invoke(): Any? {
        return owner.seriesSource.repo.dataSource.fetchHomeSections()
    }
}
