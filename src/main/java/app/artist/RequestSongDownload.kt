/*
 * Asks the view model's player controller to fetch a download for one song, using the request
 * built by solicitudDescarga.
 */
package app.artist

import com.branodor.features.music.data.model.SongModel
import com.branodor.features.music.data.model.solicitudDescarga

/**
 * Solicita la descarga de una canci\u00f3n.
 */
internal class RequestSongDownload(
    private val model: ArtistViewModel,
    private val song: SongModel,
) {
    suspend fun request() {
        model.playerController.fetchDownload(song.solicitudDescarga())
    }
}
