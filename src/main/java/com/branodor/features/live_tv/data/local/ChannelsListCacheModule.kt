/*
 * Registers the channels list cache with Hilt as one member of the app-wide set of ClearableCache
 * instances.
 */
package com.branodor.features.live_tv.data.local

import com.branodor.core.network.cache.ClearableCache
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/** Binds [ChannelsListLocalCache] to the generic [ClearableCache] slot. */
@Module
@InstallIn(SingletonComponent::class)
abstract class ChannelsListCacheModule {

    /**
     * IntoSet adds this entry to the set rather than replacing other ClearableCache bindings.
     */
    @Binds
    @IntoSet
    abstract fun bindChannelsListCache(impl: ChannelsListLocalCache): ClearableCache
}
