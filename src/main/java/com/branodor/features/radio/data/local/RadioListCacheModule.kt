/*
 * Adds RadioListLocalCache to the app-wide Hilt set of ClearableCache bindings, so any code
 * injecting that set also reaches this cache.
 */
package com.branodor.features.radio.data.local

import com.branodor.core.network.cache.ClearableCache
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@InstallIn(SingletonComponent::class)
@Module
abstract class RadioListCacheModule {

    /**
     * IntoSet lets other modules contribute ClearableCache bindings alongside this one without
     * conflict.
     */
    @Binds
    @IntoSet
    abstract fun bindRadioListCache(impl: RadioListLocalCache): ClearableCache
}
