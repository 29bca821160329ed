package app.movies.data

import app.data.FavoriteStore
import app.feature.repository.BrowseRepository
import app.feature.repository.RepositoryLoader
import app.feature.repository.RepositoryWrapper
import app.network.error.ErrorHandler
import app.session.SessionPrefs
import com.branodor.core.network.api.ApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import moviesusecases.MoviesUseCase

/**
 * Movies, as the app's providers build them: the remote movie repository and the browse
 * repository over it (singletons, SwitchingProvider ids 47 and 46), and the use cases
 * MoviesViewModel takes over the browse repository (SwitchingProvider2 case 14), and the favourite
 * toggle BibliotecaViewModel takes (case 4).
 */
@Module
@InstallIn(SingletonComponent::class)
object MoviesModule {
    @Provides
    @Singleton
    fun movieRepository(api: ApiService, errorHandler: ErrorHandler): MovieRepository = MovieRepository(api, errorHandler)

    @Provides
    @Singleton
    fun browseRepository(movieRepository: MovieRepository, favoriteStore: FavoriteStore, sessionPrefs: SessionPrefs): BrowseRepository =
        BrowseRepository(movieRepository, favoriteStore, sessionPrefs)

    @Provides
    fun moviesUseCase(repository: BrowseRepository): MoviesUseCase = MoviesUseCase(repository)

    @Provides
    fun favoriteMovies(repository: BrowseRepository): RepositoryLoader = RepositoryLoader(repository)

    @Provides
    fun toggleFavoriteMovie(repository: BrowseRepository): RepositoryWrapper = RepositoryWrapper(repository)
}
