/*
 * Fetches the top artists and maps them like getArtists, where a null list gives an empty result
 * and null mappings are skipped.
 */
package music.remote

import com.branodor.features.music.data.model.ArtistModel

suspend fun getTopArtists(repository: DataSource): List<ArtistModel> {
    val response = repository.apiService.getMusicaArtistasMasEscuchados()
    return response.artistas.orEmpty().mapNotNull(repository::toArtistModel)
}
