package app.artist

import com.branodor.features.music.data.model.ArtistModel
import com.branodor.features.music.data.model.SongModel
import com.branodor.features.offline.data.model.DownloadModel

/**
 * Estado de la pantalla de detalle del artista.
 */
data class ArtistDetailState(
    val artist: ArtistModel?,
    val songs: List<SongModel>,
    val isLoading: Boolean,
    val error: String?,
    val downloads: Map<String, DownloadModel>
)
