/*
 * Fetches a playlist and its songs in one call and returns them as a pair.
 */
package music.remote

import com.branodor.features.music.data.model.PlaylistModel
import com.branodor.features.music.data.model.SongModel

suspend fun getPlaylist(repository: DataSource, playlistId: String): Pair<PlaylistModel, List<SongModel>> {
    val response = repository.apiService.getMusicaPlaylist(playlistId)
    // A missing or unmappable playlist throws IllegalStateException before any songs are mapped.
    val playlist = response.playlist?.let(repository::toPlaylistModel)
        ?: error("Playlist no encontrada")
    return Pair(
        playlist,
        response.canciones.orEmpty().mapNotNull(repository::toSongModel),
    )
}
