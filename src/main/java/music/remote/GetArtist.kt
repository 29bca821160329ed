/*
 * Fetches one artist and maps it to a model, and a missing artist or a null mapping throws
 * IllegalStateException.
 */
package music.remote

import com.branodor.features.music.data.model.ArtistModel

suspend fun getArtist(repository: DataSource, artistId: String): ArtistModel {
    val response = repository.apiService.getMusicaArtista(artistId)
    return response.artista?.let(repository::toArtistModel) ?: error("Artista no encontrado")
}
