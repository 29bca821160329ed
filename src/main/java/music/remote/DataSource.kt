package music.remote

import app.network.error.ErrorHandler
import com.branodor.core.network.api.ApiService
import com.branodor.core.network.api.dto.music.ArtistDto
import com.branodor.core.network.api.dto.music.PlaylistDto
import com.branodor.core.network.api.dto.music.SongDto
import com.branodor.core.network.toAbsoluteUrl
import com.branodor.features.music.data.model.ArtistModel
import com.branodor.features.music.data.model.PlaylistModel
import com.branodor.features.music.data.model.SongModel
import javax.inject.Inject

/**
 * The music section's remote source: the functions of this package call the backend through its
 * [apiService] and map its answers with the mappers below. An entry without an id can't be
 * mapped and gives null; other missing fields get defaults, and image and audio paths are made
 * absolute (a song's audio is /api/musica/stream/{id}, as in getFavorites). The use cases read the
 * failures of its calls with [errorHandler] (SwitchingProvider id 28 builds it from both).
 */
class DataSource @Inject constructor(val apiService: ApiService, val errorHandler: ErrorHandler) {
    fun toArtistModel(dto: ArtistDto): ArtistModel? {
        val id = dto.id ?: return null
        return ArtistModel(
            id = id,
            nombre = dto.nombre.orEmpty(),
            bio = dto.bio,
            fotoUrl = dto.fotoUrl.toAbsoluteUrl(),
            logoUrl = dto.logoUrl.toAbsoluteUrl(),
            genero = dto.genero,
            totalCanciones = dto.totalCanciones ?: 0,
            escuchas = dto.escuchas ?: 0,
        )
    }

    fun toSongModel(dto: SongDto): SongModel? {
        val id = dto.id ?: return null
        return SongModel(
            id = id,
            titulo = dto.titulo.orEmpty(),
            artistaId = dto.artistaId,
            artista = dto.artista,
            duracionSeg = dto.duracionSeg,
            audioUrl = "/api/musica/stream/$id".toAbsoluteUrl().orEmpty(),
            coverUrl = dto.coverUrl.toAbsoluteUrl(),
            esFavorito = dto.esFavorito ?: false,
        )
    }

    fun toPlaylistModel(dto: PlaylistDto): PlaylistModel? {
        val id = dto.id ?: return null
        return PlaylistModel(
            id = id,
            nombre = dto.nombre.orEmpty(),
            descripcion = dto.descripcion,
            coverUrl = dto.coverUrl.toAbsoluteUrl(),
            totalCanciones = dto.totalCanciones ?: 0,
        )
    }
}
