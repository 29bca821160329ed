/*
 * Sends toggleSerieFavorito for the held seriesId and discards any returned value.
 */
package app.series.remote

class ToggleSeriesFavorite(
    private val repository: SeriesRepository,
    private val seriesId: String,
) {
    suspend operator fun invoke() {
        repository.apiService.toggleSerieFavorito(seriesId)
    }
}
