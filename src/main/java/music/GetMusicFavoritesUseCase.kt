package music

import app.common.safeApiCall
import app.player.state.Result
import javax.inject.Inject
import music.remote.getFavorites
import musicdata.DataSourceWrapper

/**
 * Written from its caller (BibliotecaViewModel; SwitchingProvider2 builds it as
 * musicusecases.SongDataSource(dataSourceWrapper), the Hilt factory names it
 * app.music.domain.GetMusicFavoritesUseCase): the profile's music favourites, artists and songs
 * (Success with List<MusicFavoriteModel>), or ErrorState when the call fails.
 */
class GetMusicFavoritesUseCase @Inject constructor(val dataSource: DataSourceWrapper) {
    suspend operator fun invoke(): Result {
        val repository = dataSource.repository
        return safeApiCall(repository.errorHandler) { getFavorites(repository) }
    }
}
