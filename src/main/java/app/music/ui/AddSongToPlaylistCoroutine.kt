package app.music.ui

import app.playlist.addto.PlaylistDetailViewModel2
import com.branodor.features.music.data.model.SongModel
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/** Espera hasta 15 s a que aparezca la playlist nueva y le agrega la canción. */
suspend fun addSongToPlaylistCoroutine(
    viewModel: PlaylistDetailViewModel2,
    song: SongModel,
    idsAntes: Set<String>
) {
    try {
        // If no new playlist shows up within 15 s, the timeout is swallowed and the song is not
        // added.
        val nueva = withTimeout(15_000L) {
            findNewPlaylistSuspend(viewModel, idsAntes)
        }
        if (nueva != null) viewModel.addSongToPlaylist(nueva.id, nueva.nombre, song.id)
    } catch (e: TimeoutCancellationException) { /* timeout — silencio */ }
}
