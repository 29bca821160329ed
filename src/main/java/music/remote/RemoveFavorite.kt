package music.remote

import W9.p_2

suspend fun removeFavorite(repository: DataSource, kind: String, itemId: String) {
    try {
        repository.apiService.quitarMusicaFavorito(kind = kind, itemId = itemId)
    } catch (err: p_2) {
        // Only a p of 404 is ignored, and the call then returns normally.
        if (err.p != 404) {
            throw err
        }
    }
}
