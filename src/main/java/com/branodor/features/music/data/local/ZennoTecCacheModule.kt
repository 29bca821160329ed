package com.branodor.features.music.data.local

import com.branodor.core.network.cache.ClearableCache
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 * Enlaza la abstracción [ClearableCache] (catálogo de música) con su
 * implementación concreta.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ZennoTecCacheModule {

    /**
     * Adds this cache to the Set<ClearableCache> that OfflineCacheManager clears.
     */
    @Binds @IntoSet
    abstract fun bindZennoTecCache(impl: ZennoTecLocalCache): ClearableCache
}
