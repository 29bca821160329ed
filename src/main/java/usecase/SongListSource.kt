package usecase

import app.common.safeApiCall
import app.player.state.Result
import com.branodor.core.network.api.dto.music.UpdatePlaylistRequestDto
import javax.inject.Inject
import music.remote.DataSource
import music.remote.getGenres
import music.remote.getPlaylists
import music.remote.getTopArtists
import musicdata.DataSourceWrapper

/**
 * The music use cases (also named songs.SongListSource, music.remote.SongListSource and
 * musicusecases.SongListSource). SwitchingProvider2 gives each view model slot its own instance,
 * SongListSource(wrapper, selector), and the selector picks the call that slot makes; here each
 * call is its own member and the slot calls it by name. Every call goes through the music.remote
 * functions and gives Success with the answer, or ErrorState when it fails.
 */
class SongListSource @Inject constructor(val dataSource: DataSourceWrapper) {

    private suspend fun call(block: suspend (DataSource) -> Any?): Result {
        val repository = dataSource.repository
        return safeApiCall(repository.errorHandler) { block(repository) }
    }

    /** Selector 5: the artists (List<ArtistModel>). */
    suspend fun getArtists(): Result = call { music.remote.getArtists(it) }

    /** Selector 6: the most listened artists (List<ArtistModel>). */
    suspend fun getMisArtistas(): Result = call { getTopArtists(it) }

    /** Selector 7: the genre names (List<String>). */
    suspend fun getSongs(): Result = call { getGenres(it) }

    /** Selector 9: the profile's playlists (List<PlaylistModel>). */
    suspend fun load(): Result = call { getPlaylists(it) }

    /** Selector 4: one artist (ArtistModel). */
    suspend fun getArtist(artistId: String): Result = call { music.remote.getArtist(it, artistId) }

    /** Selector 3: the songs of one artist (List<SongModel>). */
    suspend fun getArtistSongs(artistId: String): Result = call { music.remote.getArtistSongs(it, artistId) }

    /** Selector 8: one playlist and its songs (Pair<PlaylistModel, List<SongModel>>). */
    suspend fun getPlaylist(playlistId: String): Result = call { music.remote.getPlaylist(it, playlistId) }

    /** Selector 11: renames a playlist and sets its description. */
    suspend fun editPlaylist(playlistId: String, name: String, description: String): Result =
        call { it.apiService.actualizarMusicaPlaylist(playlistId, UpdatePlaylistRequestDto(name, description)) }

    /** Selector 2: deletes a playlist (Unit). */
    suspend fun deletePlaylist(playlistId: String): Result = call { music.remote.deletePlaylist(it, playlistId) }

    /** Selector 10: takes a song out of a playlist. */
    suspend fun removeSong(playlistId: String, songId: String): Result =
        call { it.apiService.quitarCancionPlaylist(playlistId, songId) }

    /** Selector 0: adds a song to a playlist (Unit). */
    suspend fun addSongToPlaylist(playlistId: String, songId: String): Result =
        call { music.remote.addSongToPlaylist(it, playlistId, songId) }

    /** Selector 1: creates a playlist (Unit). */
    suspend fun createPlaylist(name: String, description: String): Result =
        call { music.remote.createPlaylist(it, name, description) }
}
