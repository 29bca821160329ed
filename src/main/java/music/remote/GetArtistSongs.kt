/*
 * Fetches an artist's songs and maps each one, where a null list gives an empty result and
 * unmappable entries are dropped.
 */
package music.remote

import com.branodor.features.music.data.model.SongModel

suspend fun getArtistSongs(repository: DataSource, artistId: String): List<SongModel> {
    val response = repository.apiService.getMusicaArtistaCanciones(artistId)
    return response.canciones.orEmpty().mapNotNull(repository::toSongModel)
}
