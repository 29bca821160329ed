package app.network.error

import javax.inject.Inject
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Reads the server's error bodies for safeApiCall: `{ "code": ..., "error": ..., "whatsapp": ... }`.
 */
class ErrorHandler @Inject constructor() {
    companion object {
        /** The error body as JSON, or null when it is absent or not a JSON object. */
        fun parseBody(body: ResponseBody?): JSONObject? =
            runCatching { body?.string()?.let { JSONObject(it) } }.getOrNull()

        /** A string field of the error body; null when the body or the field is absent or null. */
        fun field(body: JSONObject?, name: String): String? =
            if (body == null || body.isNull(name)) null else body.optString(name)
    }
}
