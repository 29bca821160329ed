/*
 * Builds a cache-backed Media3 data source factory, exposed as mediaSourceFactory. Its network
 * requests go through an OkHttp client that carries HeaderInterceptor built from the session
 * preferences.
 */
package app.diagnostics

import android.content.Context

import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource

import java.util.concurrent.TimeUnit

import app.interceptor.HeaderInterceptor
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import app.session.SessionPrefs

class PlayerFactory(context: Context, val tokenManager: SessionPrefs, simpleCache: SimpleCache) {
    val mediaSourceFactory: CacheDataSource.Factory

    init {
        val okHttpClient = OkHttpClient.Builder().apply {
            connectTimeout(10, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(10, TimeUnit.SECONDS)
            // Keeps at most 2 idle connections, each closed after 30 seconds unused.
            connectionPool(ConnectionPool(2, 30, TimeUnit.SECONDS))
            addInterceptor(HeaderInterceptor(tokenManager))
        }.build()

        val httpDataSourceFactory = OkHttpDataSource.Factory(okHttpClient)
        // DefaultDataSource sends http(s) URIs to the OkHttp factory and handles local schemes
        // such as file, asset and content itself.
        val defaultDataSourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory)

        mediaSourceFactory = CacheDataSource.Factory().apply {
            setCache(simpleCache)
            // Setting up the upstream factory
            setUpstreamDataSourceFactory(defaultDataSourceFactory)
            // Ignore the cache when reading from it fails
            setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        }
    }
}
