/*
 * Hilt bindings for the download store, installed in the application-wide component. settingsStore
 * takes the WorkManager that workManager provides, so building the store resolves WorkManager
 * first.
 */
package offline.download

import android.content.Context
import androidx.work.WorkManager
import app.data.MoviesDao
import app.session.SessionPrefs
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import downloads.SettingsStore
import javax.inject.Singleton

/**
 * The downloads, as the app's singleton providers build them: WorkManager (SwitchingProvider id 38)
 * and DownloadManager as the SettingsStore (id 37).
 */
@Module
@InstallIn(SingletonComponent::class)
object DownloadModule {
    /**
     * Not scoped, yet each call returns WorkManager's process-wide instance for the application
     * context.
     */
    @Provides
    fun workManager(@ApplicationContext context: Context): WorkManager = WorkManager.getInstance(context)

    @Provides
    @Singleton
    fun settingsStore(
        @ApplicationContext context: Context,
        moviesDao: MoviesDao,
        workManager: WorkManager,
        sessionPrefs: SessionPrefs,
    ): SettingsStore = DownloadManager(context, moviesDao, workManager, sessionPrefs)
}
