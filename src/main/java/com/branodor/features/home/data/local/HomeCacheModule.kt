/*
 * Hilt module that contributes HomeLocalCache, app-wide, as a ClearableCache.
 */
package com.branodor.features.home.data.local

import com.branodor.core.network.cache.ClearableCache

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
abstract class HomeCacheModule {

    /**
     * IntoSet adds this cache as one element of the multibound Set<ClearableCache> instead of a
     * single binding.
     */
    @Binds
    @IntoSet
    abstract fun bindHomeCache(impl: HomeLocalCache): ClearableCache
}
