/*
 * Adds an item to the music favorites and treats an HTTP 409 response as success.
 */
package music.remote

import retrofit2.HttpException as p_2
import com.branodor.core.network.api.dto.music.AddMusicFavoriteRequestDto

suspend fun addMusicFavorite(repository: DataSource, kind: String, itemId: String) {
    try {
        repository.apiService.agregarMusicaFavorito(AddMusicFavoriteRequestDto(kind, itemId))
    } catch (err: p_2) {
        // Only status 409 is swallowed, and all other statuses propagate.
        if (err.code() != 409) {
            throw err
        }
    }
}
