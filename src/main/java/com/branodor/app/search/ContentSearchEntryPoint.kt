package com.branodor.app.search

import app.data.DownloadDao
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * How ContentSearchSuggestionProvider, which Hilt can't inject, reaches the search index.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ContentSearchEntryPoint {
    fun searchIndexDao(): DownloadDao
}
