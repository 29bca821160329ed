/*
 * Hilt module for the singleton component that adds SeriesListLocalCache to a shared set of
 * ClearableCache bindings, so code that injects that set reaches the series cache too.
 */
package com.branodor.features.series.data.local

import com.branodor.core.network.cache.ClearableCache
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/** El binding del SnapshotCache de series. */
@Module @InstallIn(SingletonComponent::class)
abstract class SeriesListCacheModule {
    @Binds @IntoSet
    abstract fun bindSeriesListCache(impl: SeriesListLocalCache): ClearableCache
}
