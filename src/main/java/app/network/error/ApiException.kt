/*
 * An AppError carrying a server code, an optional message and an optional whatsapp value that
 * defaults to null.
 */
package app.network.error

data class ApiException(
    val serverCode: String,
    val message: String?,
    val whatsapp: String? = null,
) : AppError()
