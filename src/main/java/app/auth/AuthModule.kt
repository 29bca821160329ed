package app.auth

import app.data.LocalStore
import app.heartbeat.FreeConfigRepository
import app.network.error.ErrorHandler
import admin.accounts.AdminAccountRepository
import app.accounts.AccountRepository
import app.reseller.AuthRemoteDataSource
import app.reseller.ResellerRepository
import app.reseller.SessionManager
import app.reseller.SuggestionRepository
import app.session.SessionPrefs
import app.util.CallHolder
import auth.session.RepositoryHolder
import com.branodor.core.network.api.ApiService
import com.branodor.core.network.cache.ClearableCache
import com.branodor.core.network.cache.OfflineCacheManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.Multibinds
import javax.inject.Singleton

/**
 * The session's singletons, as the app's providers build them: the remote and local sides, the
 * repository over both, the free-tier gate and the offline caches it clears, the suggestion
 * endpoints the suggestion view models call, and the reseller and admin panels' repositories.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class AuthModule {
    /** The offline list caches (each cache module adds its own); the set may be empty. */
    @Multibinds
    abstract fun clearableCaches(): Set<ClearableCache>

    companion object {
        @Provides
        @Singleton
        fun authRemoteDataSource(api: ApiService, errorHandler: ErrorHandler): AuthRemoteDataSource =
            AuthRemoteDataSource(api, errorHandler)

        @Provides
        @Singleton
        fun sessionManager(sessionPrefs: SessionPrefs, localStore: LocalStore): SessionManager =
            SessionManager(sessionPrefs, localStore)

        @Provides
        @Singleton
        fun offlineCacheManager(caches: Set<@JvmSuppressWildcards ClearableCache>): OfflineCacheManager =
            OfflineCacheManager(caches)

        @Provides
        @Singleton
        fun freeConfigRepository(api: ApiService, sessionPrefs: SessionPrefs, offlineCacheManager: OfflineCacheManager): FreeConfigRepository =
            FreeConfigRepository(api, sessionPrefs, offlineCacheManager)

        @Provides
        @Singleton
        fun authRepository(remote: AuthRemoteDataSource, local: SessionManager, premiumGate: FreeConfigRepository): AuthRepository =
            AuthRepository(remote, local, premiumGate)

        @Provides
        @Singleton
        fun suggestionRepository(api: ApiService, errorHandler: ErrorHandler): SuggestionRepository =
            SuggestionRepository(api, errorHandler)

        @Provides
        @Singleton
        fun usuarioRemoteSource(remote: SuggestionRepository): UsuarioRemoteSource = UsuarioRemoteSource(remote)

        @Provides
        @Singleton
        fun resellerRepository(api: ApiService, errorHandler: ErrorHandler): ResellerRepository =
            ResellerRepository(api, errorHandler)

        @Provides
        @Singleton
        fun perfilRemoteSource(remote: ResellerRepository): PerfilRemoteSource = PerfilRemoteSource(remote)

        @Provides
        @Singleton
        fun adminAccountRepository(api: ApiService, errorHandler: ErrorHandler): AdminAccountRepository =
            AdminAccountRepository(api, errorHandler)

        /** SwitchingProvider2's selectors (0 VIP form, 1 and 2 DGO list) are not stored, so one binding serves all. */
        @Provides
        fun accountRepository(source: AdminAccountRepository): AccountRepository = AccountRepository(source, 0)

        @Provides
        fun repositoryHolder(repository: AuthRepository): RepositoryHolder = RepositoryHolder(repository, 6)

        @Provides
        fun callHolder(repository: AuthRepository): CallHolder = CallHolder(repository)
    }
}
