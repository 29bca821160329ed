package app.interceptor

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The setting that points the app at another server: when the system property `branodor.server`
 * holds a base URL (e.g. `http://127.0.0.1:8080`), requests to the backend's hosts go there
 * instead, with their path and query kept. Without it the code's own URLs stand.
 */
class ServerOverrideInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val server = System.getProperty("branodor.server")
        if (server.isNullOrBlank() || request.url.host !in BACKEND_HOSTS) return chain.proceed(request)
        val target = server.toHttpUrl()
        val url = request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    private companion object {
        val BACKEND_HOSTS = setOf(
            "service.example", "streaming.example", "vod.example", "media.example",
            "streams.example", "avatars.example", "api.example", "novavista.example",
        )
    }
}
