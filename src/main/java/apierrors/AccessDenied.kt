package apierrors

import app.network.error.AppError

/**
 * HTTP 403 without a server code.
 */
object AccessDenied : AppError()
