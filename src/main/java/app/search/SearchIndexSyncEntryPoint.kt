package app.search

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Punto de entrada de Hilt.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface SearchIndexSyncEntryPoint
