/*
 * Lists all artists, treats a null list as empty and skips entries that the mapper returns null
 * for.
 */
package music.remote

import com.branodor.features.music.data.model.ArtistModel

suspend fun getArtists(repository: DataSource): List<ArtistModel> {
    val response = repository.apiService.getMusicaArtistas()
    return response.artistas.orEmpty().mapNotNull(repository::toArtistModel)
}
