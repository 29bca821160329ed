package app.artist

import com.branodor.features.music.data.model.SongModel
import com.branodor.features.music.data.model.solicitudDescarga

/**
 * Solicita la descarga de todas las canciones del artista.
 */
internal class RequestAllDownloads(
    private val model: ArtistViewModel,
    private val songs: List<SongModel>
) {
    suspend fun request() {
        // Requests run one at a time in list order, and an exception stops the rest.
        songs.forEach { song ->
            model.playerController.fetchDownload(song.solicitudDescarga())
        }
    }
}
