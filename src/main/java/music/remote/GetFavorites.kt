/*
 * Fetches the music favorites and builds a model for each, deriving the image and audio URLs from
 * ids.
 */
package music.remote

import com.branodor.features.music.data.model.MusicFavoriteModel
import com.branodor.core.network.toAbsoluteUrl

suspend fun getFavorites(repository: DataSource): List<MusicFavoriteModel> {
    val response = repository.apiService.getMusicaFavoritos(null)
    return response.favoritos.orEmpty().mapNotNull { dto ->
        val tipo = dto.tipo
        val itemId = dto.itemId
        // Entries without a type or an item id are dropped, because both are needed for the model
        // and its URLs.
        if (tipo == null || itemId == null) {
            null
        } else {
            // For tipo "artista" the image uses itemId itself, while other kinds fall back to
            // artistaId, or null without it. Only tipo "cancion" gets an audio URL, so itemId 42
            // gives "/api/musica/stream/42", which then passes through toAbsoluteUrl.
            MusicFavoriteModel(
                tipo = tipo,
                itemId = itemId,
                nombre = dto.nombre.orEmpty(),
                imagen = if (tipo == "artista") {
                    "/api/musica/imagen/artista/$itemId".toAbsoluteUrl()
                } else {
                    dto.artistaId?.let { "/api/musica/imagen/artista/$it".toAbsoluteUrl() }
                },
                artistaId = dto.artistaId,
                artistaNombre = dto.artista,
                artistaImagen = dto.artistaId?.let { "/api/musica/imagen/artista/$it".toAbsoluteUrl() },
                duracionSeg = dto.duracionSeg,
                audioUrl = if (tipo == "cancion") "/api/musica/stream/$itemId".toAbsoluteUrl() else null,
            )
        }
    }
}
