package app.interceptor

import app.session.SessionPrefs
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the session with every request: `Authorization: Bearer <token>` and `X-Perfil-ID` from
 * [SessionPrefs], each only when it is stored. Without prefs it passes requests on unchanged.
 */
class HeaderInterceptor(private val sessionPrefs: SessionPrefs? = null) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        sessionPrefs?.getToken()?.let { request.header("Authorization", "Bearer $it") }
        sessionPrefs?.getProfileId()?.let { request.header("X-Perfil-ID", it) }
        return chain.proceed(request.build())
    }
}
