/*
 * Provides the rewards repository and the promo store as app-wide singletons, both built from the
 * application context, for PlanViewModel's constructor.
 */
package plan

import android.content.Context
import app.network.error.ErrorHandler
import com.branodor.core.network.api.ApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** What PlanViewModel takes, as the app's providers build it (SwitchingProvider ids 65 and 66). */
@Module
@InstallIn(SingletonComponent::class)
object PlanModule {
    /**
     * Built from the API service, the error handler and the application context.
     */
    @Provides
    @Singleton
    fun recompensasRepository(api: ApiService, errorHandler: ErrorHandler, @ApplicationContext context: Context): RecompensasRepository =
        RecompensasRepository(api, errorHandler, context)

    /**
     * The store needs only the context to reach its shared preferences.
     */
    @Provides
    @Singleton
    fun recentlyWatchedStore(@ApplicationContext context: Context): RecentlyWatchedStore = RecentlyWatchedStore(context)
}
