package com.branodor.features.music.data.local

import com.branodor.core.network.cache.ClearableCache
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Enlaza la abstracción [ClearableCache] (catálogo de música) con su
 * implementación concreta.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ZennoTecCacheModule {

    /**
     * Unqualified binding, so a second unqualified ClearableCache binding in SingletonComponent
     * would fail the graph as a duplicate.
     */
    @Binds
    abstract fun bindZennoTecCache(impl: ZennoTecLocalCache): ClearableCache
}
