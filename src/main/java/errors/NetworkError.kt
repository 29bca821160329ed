package errors

import app.network.error.AppError

/**
 * No answer from the server: no connection, an unknown host or a timeout.
 */
data class NetworkError(val throwable: Throwable?) : AppError()
