/*
 * Removes an item from the music favorites and treats an HTTP 404 response as success, while other
 * HTTP errors are rethrown.
 */
package music.remote

import retrofit2.HttpException as p_2

suspend fun removeFavorite(repository: DataSource, kind: String, itemId: String) {
    try {
        repository.apiService.quitarMusicaFavorito(tipo = kind, itemId = itemId)
    } catch (err: p_2) {
        if (err.code() != 404) {
            throw err
        }
    }
}
