package music.remote

import com.branodor.features.music.data.model.MusicFavoriteModel
import app.ui.ComposeHelpers

suspend fun getFavorites(repository: DataSource): List<MusicFavoriteModel> {
    val response = repository.apiService.getMusicaFavoritos(null)
    return response.favoritos.orEmpty().mapNotNull { dto ->
        val tipo = dto.tipo
        val itemId = dto.itemId
        // Entries lacking tipo or itemId are dropped; other missing fields get defaults.
        if (tipo == null || itemId == null) {
            null
        } else {
            // Only "cancion" gets a streamUrl; e.g. itemId 42 gives /api/musica/stream/42, made
            // absolute.
            MusicFavoriteModel(
                tipo = tipo,
                itemId = itemId,
                nombre = dto.nombre.orEmpty(),
                imagenUrl = if (tipo == "artista") {
                    // Artist favorites show their own image; other kinds use their artistaId's
                    // image, else null.
                    ComposeHelpers.toAbsoluteUrl("/api/musica/imagen/artista/$itemId")
                } else {
                    dto.artistaId?.let { ComposeHelpers.toAbsoluteUrl("/api/musica/imagen/artista/$it") }
                },
                artistaId = dto.artistaId,
                artistaNombre = dto.artista,
                artistaImagenUrl = dto.artistaId?.let { ComposeHelpers.toAbsoluteUrl("/api/musica/imagen/artista/$it") },
                duracionSeg = dto.duracionSeg,
                streamUrl = if (tipo == "cancion") ComposeHelpers.toAbsoluteUrl("/api/musica/stream/$itemId") else null,
            )
        }
    }
}
