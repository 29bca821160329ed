/*
 * Lists playlists and maps each entry, where a null list gives an empty result and null mappings
 * are skipped.
 */
package music.remote

import com.branodor.features.music.data.model.PlaylistModel

suspend fun getPlaylists(repository: DataSource): List<PlaylistModel> {
    val response = repository.apiService.getMusicaPlaylists()
    return response.playlists.orEmpty().mapNotNull(repository::toPlaylistModel)
}
