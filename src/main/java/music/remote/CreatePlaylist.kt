/*
 * Creates a playlist with a name and an optional description, and a null description is passed as
 * is.
 */
package music.remote

import com.branodor.core.network.api.dto.music.CreatePlaylistRequestDto

suspend fun createPlaylist(repository: DataSource, name: String, description: String?) {
    repository.apiService.crearMusicaPlaylist(
        CreatePlaylistRequestDto(nombre = name, descripcion = description)
    )
}
