/*
 * Adds the movies list cache to a Hilt set of ClearableCache bindings in the singleton component,
 * next to any other cache bound into that set.
 */
package com.branodor.features.movies.data.local

import com.branodor.core.network.cache.ClearableCache
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
abstract class MoviesListCacheModule {
    @Binds
    @IntoSet
    abstract fun bindMoviesListCache(impl: MoviesListLocalCache): ClearableCache
}
