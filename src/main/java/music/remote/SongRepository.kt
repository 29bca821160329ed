package music.remote

import app.common.safeApiCall
import app.player.state.Result
import javax.inject.Inject
import musicdata.DataSourceWrapper

/**
 * Written from its callers (ArtistViewModel, PlaylistDetailViewModel; also named
 * songs.SongRepository, app.music.domain.SongRepository, musicusecases.SongRepository): the music
 * favourite toggle, built as SwitchingProvider2 builds it, SongRepository(dataSourceWrapper).
 */
class SongRepository @Inject constructor(val dataSource: DataSourceWrapper) {

    /**
     * [isFavorite] is the state before the toggle: a favourite is removed, anything else added.
     * Success with Unit, or ErrorState when the call fails.
     */
    suspend fun setFavorite(kind: String, itemId: String, isFavorite: Boolean): Result {
        val repository = dataSource.repository
        return safeApiCall(repository.errorHandler) {
            if (isFavorite) removeFavorite(repository, kind, itemId) else addMusicFavorite(repository, kind, itemId)
        }
    }
}
