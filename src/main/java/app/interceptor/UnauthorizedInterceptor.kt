package app.interceptor

import app.session.SessionPrefs
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Reports a 401 to a request that carried a session token on [events]; the app logs out there.
 */
class UnauthorizedInterceptor(private val sessionPrefs: SessionPrefs) : Interceptor {
    private val _events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val events: SharedFlow<Unit> = _events

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 401 && sessionPrefs.getToken() != null) _events.tryEmit(Unit)
        return response
    }
}
