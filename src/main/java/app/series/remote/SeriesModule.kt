package app.series.remote

import app.data.FavoriteStore
import app.network.error.ErrorHandler
import app.progress.SeriesProgressRepository
import app.session.SessionPrefs
import com.branodor.core.network.api.ApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The series singletons, as the app's providers build them: the remote source (SwitchingProvider
 * id 44) and the repository over it, the playback_progress DAO and the session (id 43), which the
 * series use cases take.
 */
@Module
@InstallIn(SingletonComponent::class)
object SeriesModule {
    @Provides
    @Singleton
    fun seriesRemote(api: ApiService, errorHandler: ErrorHandler): SeriesRepository = SeriesRepository(api, errorHandler)

    @Provides
    @Singleton
    fun seriesProgressRepository(remote: SeriesRepository, progressDao: FavoriteStore, sessionPrefs: SessionPrefs): SeriesProgressRepository =
        SeriesProgressRepository(remote, progressDao, sessionPrefs)
}
