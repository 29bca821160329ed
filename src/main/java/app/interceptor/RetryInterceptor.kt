package app.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tries a request that failed with an I/O error up to [MAX_RETRIES] more times.
 */
class RetryInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var attempt = 0
        while (true) {
            try {
                return chain.proceed(chain.request())
            } catch (e: IOException) {
                if (++attempt > MAX_RETRIES || chain.call().isCanceled()) throw e
            }
        }
    }

    private companion object {
        const val MAX_RETRIES = 2
    }
}
