package androidx.leanback.transition

import androidx.media3.datasource.HttpDataSource

object c_2 {
    /** The HTTP status of the first InvalidResponseCodeException in the cause chain, or null. */
    fun j(error: Throwable): Int? =
        generateSequence(error) { it.cause }
            .filterIsInstance<HttpDataSource.InvalidResponseCodeException>()
            .firstOrNull()?.responseCode
}
