/*
 * Adds BibliotecaLocalCache to the singleton-scoped set of ClearableCache bindings, so anything
 * injecting that set receives it.
 */
package com.branodor.app.biblioteca

import com.branodor.core.network.cache.ClearableCache
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
abstract class BibliotecaCacheModule {
    @Binds
    @IntoSet
    abstract fun bindBibliotecaCache(impl: BibliotecaLocalCache): ClearableCache
}
