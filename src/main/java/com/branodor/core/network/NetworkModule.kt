/*
 * Wires the network stack as singletons. The session preferences feed two of the interceptors, the
 * interceptors make up one OkHttp client, and that client plus a Moshi instance back the single
 * Retrofit that creates ApiService.
 */
package com.branodor.core.network

import android.content.Context
import app.interceptor.HeaderInterceptor
import app.interceptor.RetryInterceptor
import app.interceptor.ServerOverrideInterceptor
import app.interceptor.UnauthorizedInterceptor
import app.session.SessionPrefs
import com.branodor.core.network.api.ApiService
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The HTTP client, JSON and the backend's API, as the app's singleton providers build them.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    @Provides
    @Singleton
    fun sessionPrefs(@ApplicationContext context: Context): SessionPrefs = SessionPrefs(context)

    @Provides
    @Singleton
    fun unauthorizedInterceptor(sessionPrefs: SessionPrefs): UnauthorizedInterceptor = UnauthorizedInterceptor(sessionPrefs)

    @Provides
    @Singleton
    fun retryInterceptor(): RetryInterceptor = RetryInterceptor()

    /**
     * addLast keeps the reflective Kotlin adapter behind any other adapter factories, so it only
     * handles types they don't.
     */
    @Provides
    @Singleton
    fun moshi(): Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()

    /**
     * Application interceptors run in the order they are added. Each request passes the server
     * override, the session headers, the unauthorized check and the retries, then the second
     * header interceptor, and responses come back through them in reverse. Reads and writes get 90
     * s against a 30 s connect.
     */
    @Provides
    @Singleton
    fun okHttpClient(
        sessionPrefs: SessionPrefs,
        unauthorizedInterceptor: UnauthorizedInterceptor,
        retryInterceptor: RetryInterceptor,
    ): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30L, TimeUnit.SECONDS)
        .readTimeout(90L, TimeUnit.SECONDS)
        .writeTimeout(90L, TimeUnit.SECONDS)
        .addInterceptor(ServerOverrideInterceptor())
        .addInterceptor(HeaderInterceptor(sessionPrefs))
        .addInterceptor(unauthorizedInterceptor)
        .addInterceptor(retryInterceptor)
        .addInterceptor(HeaderInterceptor())
        .build()

    /**
     * Retrofit resolves relative endpoint paths against the base URL; its trailing slash makes
     * them append after api/ instead of replacing that segment.
     */
    @Provides
    @Singleton
    fun retrofit(client: OkHttpClient, moshi: Moshi): Retrofit = Retrofit.Builder()
        .client(client)
        .baseUrl("https://service.example/api/")
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    @Provides
    @Singleton
    fun apiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)
}
