/*
 * Application class that supplies WorkManager with Hilt's worker factory and Coil with a custom
 * image loader, and schedules the search index sync at startup. Hilt injects workerFactory before
 * workManagerConfiguration can be read by WorkManager.getInstance in onCreate.
 */
package com.branodor.app

import android.app.Application
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.interceptor.ServerOverrideInterceptor
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.branodor.app.search.SearchIndexSyncWorker
import dagger.hilt.android.HiltAndroidApp
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.OkHttpClient

@HiltAndroidApp(Application::class)
class BranoDorApp : Hilt_BranoDorApp(), Configuration.Provider, ImageLoaderFactory {

    @Inject lateinit var workerFactory: HiltWorkerFactory

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun newImageLoader(): ImageLoader =
        ImageLoader.Builder(this)
            .memoryCache { MemoryCache.Builder(this).build() }
            .diskCache { DiskCache.Builder().directory(cacheDir.resolve("image_cache")).build() }
            .respectCacheHeaders(false)
            .crossfade(200)
            // Coil's own client, with the server setting the app's OkHttp has (nothing changes
            // while it is unset), so images of the backend's hosts come from the same server.
            .okHttpClient { OkHttpClient.Builder().addInterceptor(ServerOverrideInterceptor()).build() }
            .build()

    override fun onCreate() {
        // super.onCreate performs the Hilt injection, so it must come before any WorkManager call
        // below.
        super.onCreate()

        val scheduler = WorkManager.getInstance(this)
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // Runs at most every 12 hours, and only while a network connection is available.
        val searchSyncRequest = PeriodicWorkRequest.Builder(
            SearchIndexSyncWorker::class.java,
            12, TimeUnit.HOURS
        ).setConstraints(constraints).build()
        // KEEP leaves an already scheduled sync in place.
        scheduler.enqueueUniquePeriodicWork(
            "search_index_sync", ExistingPeriodicWorkPolicy.KEEP, searchSyncRequest
        )
    }
}
