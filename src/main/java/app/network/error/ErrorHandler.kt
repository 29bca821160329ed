package app.network.error

import app.common.safeApiCall
import app.player.state.ErrorState
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Reads the server's error bodies for safeApiCall: `{ "code": ..., "error": ..., "whatsapp": ... }`.
 */
class ErrorHandler @Inject constructor() {
    /** A failed call's [AppError], thrown by repositories that report failures by throwing. */
    class BackendException(val error: AppError, cause: Throwable?) : RuntimeException(toErrorMessage(error), cause)

    /**
     * Throws [throwable] again as a [BackendException] holding the AppError safeApiCall maps it to.
     * Cancellation and Throwables that are not Exceptions propagate unchanged.
     */
    suspend fun throwAsBackendError(throwable: Throwable): Nothing {
        if (throwable is CancellationException) throw throwable
        val state = safeApiCall(this) { throw throwable }
        throw BackendException((state as ErrorState).error, throwable)
    }

    companion object {
        /** The error body as JSON, or null when it is absent or not a JSON object. */
        fun parseBody(body: ResponseBody?): JSONObject? =
            runCatching { body?.string()?.let { JSONObject(it) } }.getOrNull()

        /** A string field of the error body; null when the body or the field is absent or null. */
        fun field(body: JSONObject?, name: String): String? =
            if (body == null || body.isNull(name)) null else body.optString(name)
    }
}
