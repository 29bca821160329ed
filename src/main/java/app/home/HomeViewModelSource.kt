package app.home

import app.player.state.Result
import app.player.state.Success
import com.branodor.features.home.data.model.ContinueWatchingModel
import home.remote.HomeRemoteDataSource
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Written for the missing home repository SwitchingProvider builds as HomeViewModelSource(homeRemoteDataSource)
 * (singleton 49). Only the members its callers call: HomeViewModel's fetches read [dataSource]
 * (fetchFeatured, fetchHomeSections) and [loadContinueWatching].
 */
@Singleton
class HomeViewModelSource @Inject constructor(
    val dataSource: HomeRemoteDataSource
) {
    /**
     * The "continuar viendo" row: the movies and the series in progress (HomeRemoteDataSource's two
     * fetches), most recently watched first. A failed fetch is the result.
     */
    suspend fun loadContinueWatching(): Result {
        val movies = dataSource.fetchContinueWatchingMovies()
        if (movies !is Success) return movies
        val series = dataSource.fetchContinueWatchingSeries()
        if (series !is Success) return series
        @Suppress("UNCHECKED_CAST")
        val all = (movies.data as List<ContinueWatchingModel>) + (series.data as List<ContinueWatchingModel>)
        return Success(all.sortedByDescending { it.vistoEnMs })
    }
}
