/*
 * Wraps ApiService calls for rewards and Yape payments in the ErrorHandler-backed safeApiCall, and
 * turns an empty payload into an error Result. Uploading a payment proof first reads the chosen
 * image on the IO dispatcher. It then sends the code, the price, an optional amount and an
 * optional image as multipart parts.
 */
package plan

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import app.common.safeApiCall
import app.network.error.ErrorHandler
import app.network.error.UnknownError
import app.player.state.DefaultState
import app.player.state.ErrorState
import app.player.state.Result
import app.player.state.Success
import com.branodor.core.network.api.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Puente fino con el backend de referidos/recompensas. */
class RecompensasRepository(
    val api: ApiService,
    val errorHandler: ErrorHandler,
    val context: Context,
) {
    /**
     * Ejecuta una llamada con el [errorHandler]. Un éxito sin payload (`null`) se trata como
     * error de respuesta vacía; los fallos se devuelven tal cual.
     */
    suspend fun <T : Any> safeCall(block: suspend () -> T?): Result =
        when (val result = safeApiCall(errorHandler) { block() }) {
            is Success -> result.value?.let { Success(it) } ?: ErrorState(
                UnknownError(message = "Respuesta vacía del servidor"),
            )
            is ErrorState -> result
            is DefaultState -> result
        }

    /** Lee la captura desde Uri (puede ser `content://` de Android O la ruta al estilo
     *  escritorio `file://`) como `multipart/form-data` (campo `captura`). */
    suspend fun enviarComprobanteYape(
        code: String,
        precioPagadoSoles: Int,
        monto: String?,
        capturaUri: Uri?,
    ): Result {
        val filePart =
            capturaUri?.let { uri ->
                val bytes =
                    withContext(Dispatchers.IO) {
                        // Any read failure, including a null path, becomes null instead of
                        // propagating, so the branch below can report it.
                        runCatching {
                            if (uri.scheme == ContentResolver.SCHEME_FILE) {
                                java.io.File(uri.path!!).takeIf(java.io.File::exists)?.readBytes()
                            } else {
                                // Other schemes go through the ContentResolver, and use closes the
                                // stream after reading.
                                context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                            }
                        }.getOrNull()
                    }
                if (bytes != null) {
                    MultipartBody.Part.createFormData(
                        name = "captura",
                        filename = "yape.jpg",
                        body = bytes.toRequestBody("image/jpeg".toMediaTypeOrNull()),
                    )
                } else {
                    // When an image was given but could not be read, this returns from
                    // enviarComprobanteYape without calling the API. A null capturaUri skips this
                    // step and sends no file part.
                    return ErrorState(UnknownError(message = "No se pudo leer la captura. Elige otra imagen."))
                }
            }
        val textPlain = "text/plain".toMediaTypeOrNull()
        return safeCall {
            // A blank or whitespace-only monto is passed as null rather than as an empty part, and
            // the code is trimmed again here.
            api.enviarPagoYape(
                code.trim().toRequestBody(textPlain),
                precioPagadoSoles.toString().toRequestBody(textPlain),
                monto?.trim()?.takeIf { it.isNotEmpty() }?.toRequestBody(textPlain),
                filePart,
            ).data
        }
    }
}
