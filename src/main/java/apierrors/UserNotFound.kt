package apierrors

import app.network.error.AppError

/**
 * HTTP 404.
 */
object UserNotFound : AppError()
