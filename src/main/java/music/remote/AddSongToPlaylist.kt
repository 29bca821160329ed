/*
 * Sends one request that adds a song to the given playlist by id, and returns nothing.
 */
package music.remote

import com.branodor.core.network.api.dto.music.AddSongToPlaylistRequestDto

suspend fun addSongToPlaylist(repository: DataSource, playlistId: String, songId: String) {
    repository.apiService.agregarCancionPlaylist(
        playlistId,
        AddSongToPlaylistRequestDto(cancionId = songId),
    )
}
