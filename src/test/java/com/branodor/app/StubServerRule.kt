package com.branodor.app

import app.interceptor.UnauthorizedInterceptor
import app.session.SessionPrefs
import com.branodor.core.network.NetworkModule
import com.branodor.core.network.api.ApiService
import com.branodor.stubs.StubServer
import org.junit.rules.ExternalResource

/** Starts the stub server for a test and points the app at it with the `branodor.server` setting; stops it after. */
class StubServerRule : ExternalResource() {
    lateinit var server: StubServer
        private set

    override fun before() {
        server = StubServer.start(0)
        System.setProperty("branodor.server", server.baseUrl())
    }

    override fun after() {
        System.clearProperty("branodor.server")
        server.stop()
    }

    /** A field of the stub's in-memory state, for a test that changes or reads it directly. */
    @Suppress("UNCHECKED_CAST")
    fun <T> state(field: String): T {
        val store = StubServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(server)
        return store.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(store) as T
    }
}

/** The app's ApiService as NetworkModule builds it. */
fun appApiService(prefs: SessionPrefs, unauthorized: UnauthorizedInterceptor = NetworkModule.unauthorizedInterceptor(prefs)): ApiService {
    val client = NetworkModule.okHttpClient(prefs, unauthorized, NetworkModule.retryInterceptor())
    return NetworkModule.apiService(NetworkModule.retrofit(client, NetworkModule.moshi()))
}
