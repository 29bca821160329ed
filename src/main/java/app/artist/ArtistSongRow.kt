package app.artist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.player2.NowPlayingState
import app.player2.PlayerViewModel
import app.songs.SongItem
import com.branodor.features.music.data.model.SongModel
import kotlinx.coroutines.launch

/**
 * One row of the phone artist's song list: the first class of app/artist/ComposableContent.kt (out: the file also
 * repeats built classes), split out. Its lost pieces are written from their use: ShuffleAction 0 plays the artist's
 * songs from this one on the music player; DispatchLambda 3 (app/series/detail, out) handed ArtistClick 0 (lost) to
 * the screen's action holder, which runs it here as the series detail's does: the song's download
 * (RequestSongDownload, while ArtistViewModel.canDownload allows it; nothing called either before); the favourite
 * is ArtistViewModel.toggleFavorite; [callback] takes the song to add to a
 * playlist.
 */
internal class ArtistSongRow(
    private val items: List<SongModel>,
    private val query: PlayerViewModel,
    private val state: State<ArtistDetailState>,
    private val onSelect: ArtistViewModel,
    private val selection: State<NowPlayingState>,
    private val callback: MutableState<SongModel?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val song = items[index]
        // A row counts as playing only when its id matches the current song and playback is active, so a paused
        // current song is not marked. The shown position is one-based: index 0 displays 1.
        SongItem(
            song = song,
            isCurrentlyPlaying = (selection.value.currentSong?.id == song.id && selection.value.isPlaying),
            index = (index + 1),
            onClick = { query.playSong(song, state.value.songs) },
            downloadInfo = state.value.downloads.get(song.id),
            onDownload = {
                if (onSelect.canDownload(song)) onSelect.viewModelScope.launch { RequestSongDownload(onSelect, song).request() }
            },
            onAddToPlaylist = {
                callback.value = song
            },
            isFavorite = song.esFavorito,
            onFavorite = fun(): Unit {
                onSelect.toggleFavorite(song)
            }
        )
    }
}
