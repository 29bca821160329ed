/*
 * An AppError pairing an HTTP status code with an optional message.
 */
package app.network.error

data class ServerError(
    val httpCode: Int,
    val message: String?,
) : AppError()
